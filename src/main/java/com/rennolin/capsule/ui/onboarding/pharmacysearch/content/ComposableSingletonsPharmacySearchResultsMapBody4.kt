/*
 * Composable block that applies the map style named by a Mapbox style URI to the enclosing map.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.style.MapStyle

internal val ComposableSingletonsPharmacySearchResultsMapBody4: @Composable () -> Unit = {
    MapStyle("mapbox://styles/example-account/example-style-id")
}
