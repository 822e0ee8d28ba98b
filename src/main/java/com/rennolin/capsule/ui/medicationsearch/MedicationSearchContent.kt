/*
 * Renders the medication search section in Jetpack Compose. It shows a text field, then, depending
 * on flags in the view state, a horizontally scrolling row of selected medications and a vertical
 * list of search results. Data flows one way: the caller supplies a MedicationSearchViewStateV2,
 * and user actions go back out through the callbacks. Apart from the row's scroll position, no
 * state is kept here.
 */
package com.rennolin.capsule.ui.medicationsearch

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.text.CapsuleTextField
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.Medication
import kotlin.random.Random

@Composable
fun MedicationSearchContent(
    viewState: MedicationSearchViewStateV2,
    onSearchTextChanged: (String) -> Unit,
    onSearchFocusChanged: (FocusState) -> Unit,
    onSearchResultClicked: (Medication) -> Unit,
    onRemoveClicked: (Medication) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The field shows only viewState.searchText, so typed text appears only once the caller
        // sends back new state. When inputErrorMessageRes is null, the `?.let` passes a null
        // errorMessage.
        CapsuleTextField(text = viewState.searchText,
            onTextChanged = onSearchTextChanged,
            labelText = stringResource(R.string.medication_name_hint),
            modifier = Modifier.fillMaxWidth(),
            onFocusChanged = onSearchFocusChanged,
            isError = viewState.isInputError,
            errorMessage = viewState.inputErrorMessageRes?.let { stringResource(it) })
        // Each section has its own flag, so either, both or neither can show. The 24dp spacer sits
        // inside the branch, so a hidden section leaves no gap.
        if (viewState.showSelectedMedications) {
            VerticalSpacer(24.dp)
            SelectedMedicationsRow(viewState, onRemoveClicked)
        }
        if (viewState.showMedicationResults) {
            VerticalSpacer(24.dp)
            SearchResultsList(viewState, onSearchResultClicked)
        }
    }
}

@Composable
private fun SearchResultsList(
    viewState: MedicationSearchViewStateV2,
    onSearchResultClicked: (Medication) -> Unit
) {
    // spacedBy puts 24dp only between results, not before the first or after the last.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // Every entry in resultList is composed at once, with no lazy loading. All items share the
        // one click callback, which receives the clicked medication.
        viewState.resultList.forEach {
            MedicationSearchResultItem(
                medication = it,
                onClick = onSearchResultClicked
            )
        }
    }
}

@Composable
private fun SelectedMedicationsRow(
    viewState: MedicationSearchViewStateV2,
    onRemoveClicked: (Medication) -> Unit
) {
    // The remembered scroll state keeps the scroll offset across recompositions, so the row can be
    // wider than the screen.
    Row(
        Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        viewState.selectedMedications.forEach {
            MedicationSearchSelectionItem(it, onRemoveClicked)
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun MedicationSearchContentPreview() {
    // Builds ten sample medications. Random.nextBoolean() makes one flag differ between preview
    // renders.
    val medications = (1..10).map {
        Medication("Test med: $it", null, null, Random.nextBoolean(), false)
    }
    val viewState = MedicationSearchViewStateV2("Advil", medications, medications, false)
    CapsuleTheme {
        Surface {
            // The empty callbacks leave the preview inert, so typing or clicking changes nothing.
            MedicationSearchContent(
                viewState = viewState,
                onSearchTextChanged = {},
                onSearchFocusChanged = {},
                onSearchResultClicked = {},
                onRemoveClicked = {}
            )
        }
    }
}
