/*
 * Renders pharmacy search results in one of two layouts, chosen by whether the caller passes a
 * selected result: with none, the editable results list; with one, chips that toggle between a map
 * view and a list view. The display mode is local remembered state, while the selection and click
 * handling belong to the caller through selectedSearchResult and onSearchResultClicked. Horizontal
 * padding is taken off the outer column and put back on the chips and the list body only, so the
 * map body spans the full width. Sample results and previews for each body follow.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.utils.copy
import com.rennolin.capsule.ui.button.CapsuleRadioButton
import com.module.core.models.PharmacySearchResult

@Composable
fun PharmacySearchResults(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    results: List<PharmacySearchResult>,
    onSearchResultClicked: (PharmacySearchResult) -> Unit,
    selectedSearchResult: PharmacySearchResult?,
    initialDisplayMode: ResultsDisplayMode = ResultsDisplayMode.MAP
) {
    val inspectionMode = LocalInspectionMode.current
    // In inspection mode (previews), the mode always starts as LIST whatever initialDisplayMode
    // says. The remember has no keys, so a later change to initialDisplayMode is ignored once the
    // state exists, and a chip tap rewrites this state directly.
    var displayMode by remember { mutableStateOf(if (inspectionMode) ResultsDisplayMode.LIST else initialDisplayMode) }

    // Without a selected result, only the editable results list is shown.
    if (selectedSearchResult == null) {
        // The edit body gets the whole contentPadding on every side, unlike the selected layout
        // below.
        PharmacySearchResultsEditBody(modifier.padding(contentPadding), results, onSearchResultClicked)
        return
    }

    // Only the vertical padding stays on the column. For example, 16dp on all sides gives the
    // column 16dp top and bottom, the chips and list body 16dp start and end, and the map body no
    // side padding.
    Column(
        modifier = modifier.padding(contentPadding.copy(horizontal = 0.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The chips get the horizontal part of contentPadding plus 12dp below them, which
        // separates them from the body.
        DisplayModeChips(
            modifier = Modifier
                .padding(contentPadding.copy(vertical = 0.dp))
                .padding(bottom = 12.dp),
            selectedDisplayMode = displayMode,
            onDisplayModeChanged = { displayMode = it }
        )

        when (displayMode) {
            ResultsDisplayMode.MAP -> {
                // No modifier is passed here, so the map gets none of the horizontal padding that
                // the list body receives.
                PharmacySearchResultsMapBody(
                    searchResults = results,
                    selectedSearchResult = selectedSearchResult,
                    onSearchResultClicked = onSearchResultClicked,
                )
            }

            ResultsDisplayMode.LIST -> {
                PharmacySearchResultsListBody(
                    modifier = Modifier.padding(contentPadding.copy(vertical = 0.dp)),
                    searchResults = results,
                    selectedSearchResult = selectedSearchResult,
                    onSearchResultClicked = onSearchResultClicked,
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DisplayModeChips(
    modifier: Modifier = Modifier,
    selectedDisplayMode: ResultsDisplayMode,
    onDisplayModeChanged: (ResultsDisplayMode) -> Unit,
) {
    // Both buttons use weight(1f), so they split the row width equally.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CapsuleRadioButton(
            buttonText = stringResource(R.string.map),
            onClick = remember(onDisplayModeChanged) {{ onDisplayModeChanged(ResultsDisplayMode.MAP) }},
            isSelected = selectedDisplayMode == ResultsDisplayMode.MAP,
            modifier = Modifier.weight(1f),
            buttonSize = ButtonSize.MEDIUM,
        )
        CapsuleRadioButton(
            buttonText = stringResource(R.string.list),
            onClick = remember(onDisplayModeChanged) {{ onDisplayModeChanged(ResultsDisplayMode.LIST) }},
            isSelected = selectedDisplayMode == ResultsDisplayMode.LIST,
            modifier = Modifier.weight(1f),
            buttonSize = ButtonSize.MEDIUM,
        )
    }
}

/**
 * These sample results feed the previews below; the fifth entry has a quoted name and a plain text
 * line in place of an address.
 */
@ExcludeFromJacocoGeneratedReport
internal val resultListPreview = listOf(
    PharmacySearchResult(
        "cvs_1",
        "CVS",
        "341 9th St, Brooklyn, NY 11215"
    ),
    PharmacySearchResult(
        "cvs_2",
        "CVS",
        "27 N 6th St, Brooklyn, NY 11249"
    ),
    PharmacySearchResult(
        "cvs_3",
        "CVS",
        "395 Court St, Brooklyn, NY 11249"
    ),
    PharmacySearchResult(
        "cvs_4",
        "CVS",
        "1251 Nostrand Ave., Booklyn, NY 11249"
    ),
    PharmacySearchResult(
        "cvs_5",
        "\"CVS\"",
        "Use this name"
    ),
)

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PharmacySearchResultsEditBodyPreview() {
    CapsuleTheme {
        // The edit body preview has no selection, only the results and a no-op click handler.
        PharmacySearchResultsEditBody(
            Modifier,
            resultListPreview,
            {},
        )
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PharmacySearchResultsMapBodyPreview() {
    CapsuleTheme {
        // The first sample result is passed as the selection, so the preview shows the map with
        // one item selected.
        PharmacySearchResultsMapBody(
            Modifier,
            resultListPreview,
            resultListPreview.first(),
            {},
        )
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PharmacySearchResultsListBodyPreview() {
    CapsuleTheme {
        // Same sample data and selection as the map preview, so the two layouts can be compared.
        PharmacySearchResultsListBody(
            Modifier,
            resultListPreview,
            resultListPreview.first(),
            {},
        )
    }
}
