/*
 * Supplies one composable lambda that renders PharmacySearchResultsEditBody with a fixed list of
 * five results and a click handler that ignores the clicked item.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable
import com.module.core.models.PharmacySearchResult

object ComposableSingletonsPharmacySearchResultsEditBodyKt {
    internal val lambda1: @Composable () -> Unit = @Composable {
        // Four entries share the name CVS and differ only in placeId and address. The fifth,
        // cvs_5, wraps the name in quotes and carries Use this name as its address text. Distinct
        // placeIds keep every entry separable despite the shared name.
        PharmacySearchResultsEditBody(
            results = listOf(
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
                ),
                PharmacySearchResult(
                    placeId = "cvs_5",
                    pharmacyName = "\"CVS\"",
                    formattedAddress = "Use this name"
                )
            ),
            onSearchResultClicked = { }
        )
    }
}
