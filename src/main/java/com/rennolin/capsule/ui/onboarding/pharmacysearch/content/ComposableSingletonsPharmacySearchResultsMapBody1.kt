/*
 * Empty composable block in MapCompassScope; wherever it is supplied as compass content, no
 * compass UI is composed.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope

internal val ComposableSingletonsPharmacySearchResultsMapBody1: @Composable MapCompassScope.() -> Unit = {
    // do nothing
}
