/*
 * Composable block that renders PharmacySearchResults in LIST mode with the preview list and its
 * first entry selected, ignoring clicks; lambda_3 wraps it.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable

internal val ComposableSingletonsPharmacySearchResults3: @Composable () -> Unit = {
    PharmacySearchResults(
        onSearchResultClicked = { },
        results = resultListPreview,
        selectedSearchResult = resultListPreview.first(),
        initialDisplayMode = ResultsDisplayMode.LIST
    )
}
