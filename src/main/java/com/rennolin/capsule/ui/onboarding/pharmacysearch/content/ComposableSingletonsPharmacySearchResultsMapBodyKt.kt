package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable

import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope

/**
 * Shared composable lambdas for the pharmacy search results map: the map ornaments
 * (compass, scale bar, logo) and three plain content slots.
 */
object ComposableSingletonsPharmacySearchResultsMapBodyKt {

    /**
     * Empty body, so whatever slot takes this compass lambda draws nothing.
     */
    internal val lambda_1: @Composable MapCompassScope.() -> Unit = {}

    internal val lambda_2: @Composable MapScaleBarScope.() -> Unit = {}

    /**
     * Same empty body for the logo slot; lambda_4 to lambda_6 are empty plain slots.
     */
    internal val lambda_3: @Composable MapLogoScope.() -> Unit = {}

    internal val lambda_4: @Composable () -> Unit = {}

    internal val lambda_5: @Composable () -> Unit = {}

    internal val lambda_6: @Composable () -> Unit = {}
}
