/*
 * Supplies two composable lambdas for PharmacySearchResults over resultListPreview. One shows
 * nothing selected in the default display mode; the other opens in map mode with the first result
 * selected.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable

object ComposableSingletonsPharmacySearchResultsKt {
    internal val lambda1: @Composable () -> Unit = @Composable {
        PharmacySearchResults(
            results = resultListPreview,
            selectedSearchResult = null,
            onSearchResultClicked = { }
        )
    }

    internal val lambda2: @Composable () -> Unit = @Composable {
        PharmacySearchResults(
            results = resultListPreview,
            selectedSearchResult = resultListPreview.first(),
            onSearchResultClicked = { },
            initialDisplayMode = ResultsDisplayMode.MAP
        )
    }
}
