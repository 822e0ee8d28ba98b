/*
 * Empty composable block in MapScaleBarScope; wherever it is supplied as scale bar content, no
 * scale bar is composed.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope

internal val ComposableSingletonsPharmacySearchResultsMapBody2: @Composable MapScaleBarScope.() -> Unit = {
    // do nothing
}
