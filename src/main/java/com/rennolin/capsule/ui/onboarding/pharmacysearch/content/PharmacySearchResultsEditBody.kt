/*
 * Shows pharmacy search results as a lazily composed vertical list, one PharmacySearchListItem per
 * result, with rows 24dp apart. A click on any row passes that result unchanged to the caller's
 * callback, and the list keeps no state of its own. A preview renders three sample results.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.core.models.PharmacySearchResult
import kotlinx.collections.immutable.persistentListOf

@Composable
fun PharmacySearchResultsEditBody(
    modifier: Modifier = Modifier,
    results: List<PharmacySearchResult>,
    onSearchResultClicked: (PharmacySearchResult) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // No key is given, so rows are tracked by index, and a reordered list rebinds rows by
        // position.
        items(
            items = results,
        ) { result ->
            PharmacySearchListItem(
                pharmacySearchResult = result,
                onSearchResultClicked = onSearchResultClicked
            )
        }
    }
}

@Preview
@Composable
private fun PharmacySearchResultsEditBodyPreview() {
    // The theme wrapper lets the list items use the app's theme in the preview.
    CapsuleTheme {
        PharmacySearchResultsEditBody(
            results = persistentListOf(
                PharmacySearchResult("1", "CVS", "123 Fake St, Brooklyn, NY 99876",),
                PharmacySearchResult("2", "Walgreens", "456 Dummy St, Brooklyn, NY 99876",),
                PharmacySearchResult("3", "Duane Reade", "789 Coding St, Brooklyn, NY 99876",),
            ),
            onSearchResultClicked = {},
        )
    }
}
