/*
 * Lists pharmacy search results in a lazily composed vertical column with 24 dp between entries.
 * Each entry is a PharmacySearchListItem, and the caller's click callback is passed through
 * unchanged. A preview renders it with the shared sample results.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.core.models.PharmacySearchResult

@Composable
fun PharmacySearchResultsEditBody(
    modifier: Modifier = Modifier,
    results: List<PharmacySearchResult>,
    onSearchResultClicked: (PharmacySearchResult) -> Unit,
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        modifier = modifier,
    ) {
        // Each row gets its own result plus the shared callback, so a tap reports that row's
        // result to the caller.
        items(results) { result ->
            PharmacySearchListItem(
                pharmacySearchResult = result,
                onSearchResultClicked = onSearchResultClicked,
            )
        }
    }
}

@Preview(name = "Edit search body", showBackground = true)
@Composable
private fun PharmacySearchResultsEditBodyPreview() {
    CapsuleTheme {
        // Reuses resultListPreview, defined beside PharmacySearchResults.
        PharmacySearchResultsEditBody(
            results = resultListPreview,
            onSearchResultClicked = {},
        )
    }
}
