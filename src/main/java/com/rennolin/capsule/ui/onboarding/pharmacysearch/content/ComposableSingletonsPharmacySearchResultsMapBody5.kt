/*
 * Builds four sample pharmacy results and renders PharmacySearchResultsMapBody with the first one
 * selected and an empty click handler.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable
import com.module.core.models.PharmacySearchResult

internal val ComposableSingletonsPharmacySearchResultsMapBody5: @Composable () -> Unit = {
    val searchResults = listOf(
        PharmacySearchResult(
            placeId = "cvs_1",
            pharmacyName = "CVS",
            formattedAddress = "341 9th St, Brooklyn, NY 11215"
        ),
        PharmacySearchResult(
            placeId = "cvs_2",
            pharmacyName = "CVS",
            formattedAddress = "27 N 6th St, Brooklyn, NY 11249"
        ),
        PharmacySearchResult(
            placeId = "cvs_3",
            pharmacyName = "CVS",
            formattedAddress = "395 Court St, Brooklyn, NY 11249"
        ),
        PharmacySearchResult(
            placeId = "cvs_4",
            pharmacyName = "CVS",
            formattedAddress = "1251 Nostrand Ave., Booklyn, NY 11249"
        )
    )
    PharmacySearchResultsMapBody(
        searchResults = searchResults,
        selectedSearchResult = searchResults.first(),
        onSearchResultClicked = {})
}
