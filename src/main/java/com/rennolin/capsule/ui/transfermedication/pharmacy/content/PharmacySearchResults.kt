/*
 * Shows pharmacy search results either as a list or as a map, depending on whether a result is
 * currently selected. With no selection, the results go to the list body with the content padding
 * applied. With a selection, the map body gets the full result list, the selected result and a
 * camera callback that feeds back into updateSearchCoordinates. A shared sample list and two
 * previews render each branch.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.core.models.LatLng
import com.module.core.models.PharmacySearchResult

@Composable
fun PharmacySearchResults(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    results: List<PharmacySearchResult>,
    onSearchResultClicked: (PharmacySearchResult) -> Unit,
    selectedSearchResult: PharmacySearchResult?,
    updateSearchCoordinates: (LatLng?) -> Unit,
) {
    // let is called without ?., so the lambda runs for null too, and the null check inside
    // smart-casts model to non-null for the map branch.
    selectedSearchResult.let { model ->
        if (model == null) {
            // Only this branch applies contentPadding; the map branch receives the caller's
            // modifier without it.
            PharmacySearchResultsEditBody(
                modifier = modifier.padding(contentPadding),
                results = results,
                onSearchResultClicked = onSearchResultClicked,
            )
        } else {
            // Camera movements on the map are reported through updateSearchCoordinates, which the
            // caller can use to refresh the search around the new position.
            PharmacySearchResultsMapBody(
                modifier = modifier,
                searchResults = results,
                selectedSearchResult = model,
                onSearchResultClicked = onSearchResultClicked,
                onCameraChanged = updateSearchCoordinates,
            )
        }
    }
}

/**
 * Five sample results for previews; it is internal so the edit-body preview in the same package
 * can reuse it.
 */
internal val resultListPreview = listOf(
    PharmacySearchResult(
        placeId = "cvs_1",
        pharmacyName = "CVS",
        formattedAddress = "341 9th St, Brooklyn, NY 11215",
    ),
    PharmacySearchResult(
        placeId = "cvs_2",
        pharmacyName = "CVS",
        formattedAddress = "27 N 6th St, Brooklyn, NY 11249",
    ),
    PharmacySearchResult(
        placeId = "cvs_3",
        pharmacyName = "CVS",
        formattedAddress = "395 Court St, Brooklyn, NY 11249",
    ),
    PharmacySearchResult(
        placeId = "cvs_4",
        pharmacyName = "CVS",
        formattedAddress = "1251 Nostrand Ave., Booklyn, NY 11249",
    ),
    PharmacySearchResult(
        placeId = "cvs_5",
        pharmacyName = "\"CVS\"",
        formattedAddress = "Use this name",
    ),
)

@Preview(name = "Edit search results", showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PharmacySearchResultsEditBodyPreview() {
    CapsuleTheme {
        // A null selection sends this preview down the list branch.
        PharmacySearchResults(
            results = resultListPreview,
            onSearchResultClicked = {},
            selectedSearchResult = null,
            updateSearchCoordinates = {},
        )
    }
}

@Preview(name = "Map search results", showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PharmacySearchResultsMapBodyPreview() {
    CapsuleTheme {
        // take(1).first() yields the first sample (placeId "cvs_1"), so this preview takes the map
        // branch with 4 dp of padding.
        PharmacySearchResults(
            results = resultListPreview,
            onSearchResultClicked = {},
            selectedSearchResult = resultListPreview.take(1).first(),
            updateSearchCoordinates = {},
            modifier = Modifier.padding(4.dp)
        )
    }
}
