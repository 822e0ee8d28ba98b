/*
 * Shows pharmacy search results in a lazily composed vertical list with 24 dp between items, each
 * drawn by PharmacySearchListItem. Selection is decided by comparing placeId values, and each row
 * passes clicks straight to the caller's callback.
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

@Composable
fun PharmacySearchResultsListBody(
    modifier: Modifier = Modifier,
    searchResults: List<PharmacySearchResult>,
    selectedSearchResult: PharmacySearchResult,
    onSearchResultClicked: (PharmacySearchResult) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        items(searchResults) {
            // Any row whose placeId equals that of selectedSearchResult is marked selected, so
            // results sharing a placeId are all highlighted together.
            PharmacySearchListItem(
                pharmacySearchResult = it,
                onSearchResultClicked = onSearchResultClicked,
                isSelected = (it.placeId == selectedSearchResult.placeId)
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun PharmacySearchResultsListBodyPreview() {
    // The theme block is empty, so this preview shows only a blank background.
    CapsuleTheme {

    }
}
