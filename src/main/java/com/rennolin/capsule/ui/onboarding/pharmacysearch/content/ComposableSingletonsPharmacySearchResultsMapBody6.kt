/*
 * Renders PharmacySelectedMapItemCard for a single result. It is the only sample here that sets
 * photoUrl; the other constructions leave it out, so that constructor parameter must have a
 * default.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable
import com.module.core.models.PharmacySearchResult

internal val ComposableSingletonsPharmacySearchResultsMapBody6: @Composable () -> Unit = {
    PharmacySelectedMapItemCard(
        selectedSearchResult = PharmacySearchResult(
            placeId = "cvs_1",
            pharmacyName = "CVS",
            formattedAddress = "341 9th St, Brooklyn, NY 11215",
            photoUrl = "https://lh3.googleusercontent.com/places/ANXAkqFAKv8w3"
        )
    )
}
