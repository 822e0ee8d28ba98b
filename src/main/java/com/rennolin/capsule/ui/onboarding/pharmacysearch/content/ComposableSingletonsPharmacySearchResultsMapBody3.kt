/*
 * Logo content block for the Mapbox map that places the logo at the top-start corner of the map.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope

internal val ComposableSingletonsPharmacySearchResultsMapBody3: @Composable MapLogoScope.() -> Unit = {
    Logo(alignment = Alignment.TopStart)
}
