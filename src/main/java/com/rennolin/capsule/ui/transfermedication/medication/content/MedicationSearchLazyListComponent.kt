/*
 * Builds the medication search section of the transfer flow in two forms: a plain Column
 * composable and a LazyListScope extension that emits the same pieces as list items. Both lay out
 * the same order: search field, an optional error block, results only while the query is
 * non-empty, then the selected and controlled medication lists. The caller owns all state. The
 * query, results and selections come in as parameters, and edits leave only through the callbacks.
 * The lazy form pins the search field as a sticky header so it stays visible while results scroll.
 */
package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.divider
import com.rennolin.capsule.design.system.components.textfield.CapsuleAlternativeTextField
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.error.ErrorView
import com.rennolin.capsule.ui.text.fieldFocusedModifier
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.toAnalytics
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.getValue
import com.module.core.models.Medication

/**
 * Composes every part at once inside one Column, so it suits screens that do not need list
 * virtualization. The label and placeholder defaults are resolved with stringResource when the
 * caller composes this function.
 */
@Composable
fun MedicationSearchComponent(
    isLoading: Boolean = false,
    query: String,
    queryError: UIText?,
    onQueryChanged: (String) -> Unit,
    medicationsResults: List<Medication> = emptyList(),
    canSelectIneligibleMeds: Boolean = false,
    onMedicationResultSelected: (Medication) -> Unit,
    selectedMedications: List<Medication>,
    onSelectedMedicationRemoved: (Medication) -> Unit,
    controlledMedications: List<Medication>,
    origin: TransferFormOrigin? = null,
    analyticsTracker: AnalyticsTracker? = null,
    errorDisplayModel: ErrorDisplayModel? = null,
    label: String = stringResource(R.string.medications_to_transfer),
    placeholder: String = stringResource(R.string.medications_to_transfer_placeholder),
) {
    Column {
        SearchInputField(
            showLoading = isLoading,
            label = label,
            placeholder = placeholder,
            query = query,
            queryError = queryError,
            onQueryChanged = onQueryChanged,
            origin = origin,
            analyticsTracker = analyticsTracker,
        )

        // The error block does not depend on the query, so it appears above the results, or above
        // the selections when the query is empty, whenever a model is passed.
        if (errorDisplayModel != null) {
            ErrorView(Modifier.padding(vertical = 24.dp), errorDisplayModel)
        }

        // An empty query hides the results even when medicationsResults still holds entries. For
        // example, clearing the field to "" removes the result list without the caller having to
        // empty the list.
        if (query.isNotEmpty()) {
            SearchMedicationResults(
                isLoading = isLoading,
                query = query,
                results = medicationsResults,
                canSelectIneligibleMeds = canSelectIneligibleMeds,
                onResultSelected = onMedicationResultSelected,
            )
        }

        // Always composed, but it draws nothing when both medication lists are empty.
        SelectedAndControlledMedicationsContainer(
            selectedMedsModifier = Modifier.padding(top = 24.dp),
            controlledMedsModifier = Modifier.padding(top = 24.dp),
            selectedMedications = selectedMedications,
            onSelectedMedicationRemoved = onSelectedMedicationRemoved,
            controlledMedications = controlledMedications,
        )
    }
}

/**
 * Takes string resource ids rather than strings because a LazyListScope builder is not composable,
 * so stringResource can only run inside an item's content lambda. The opt-in is required by
 * stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.medicationSearchLazyListComponent(
    isLoading: Boolean = false,
    query: String,
    queryError: UIText?,
    onQueryChanged: (String) -> Unit,
    medicationsResults: List<Medication> = emptyList(),
    canSelectIneligibleMeds: Boolean = false,
    onMedicationResultSelected: (Medication) -> Unit,
    selectedMedications: List<Medication>,
    onSelectedMedicationRemoved: (Medication) -> Unit,
    controlledMedications: List<Medication>,
    origin: TransferFormOrigin? = null,
    analyticsTracker: AnalyticsTracker? = null,
    errorDisplayModel: ErrorDisplayModel? = null,
    @StringRes labelRes: Int = R.string.medications_to_transfer,
    @StringRes placeholderRes: Int = R.string.medications_to_transfer_placeholder,
) {
    // The header stays pinned at the top while items below it scroll, so the user can edit the
    // query after scrolling through results.
    stickyHeader {
        val label = stringResource(id = labelRes)
        val placeholder = stringResource(id = placeholderRes)
        SearchInputField(
            showLoading = isLoading,
            label = label,
            placeholder = placeholder,
            query = query,
            queryError = queryError,
            onQueryChanged = onQueryChanged,
            origin = origin,
            analyticsTracker = analyticsTracker,
        )
    }

    // This check runs while the list content is built, so the error item exists only when a model
    // is passed. Otherwise no empty item is emitted.
    if (errorDisplayModel != null) {
        item {
            ErrorView(Modifier.padding(vertical = 24.dp), errorDisplayModel)
        }
    }

    // Same empty-query rule as the Column version: with query "" no result entries are added to
    // the list.
    if (query.isNotEmpty()) {
        searchMedicationResults(
            isLoading = isLoading,
            query = query,
            results = medicationsResults,
            canSelectIneligibleMeds = canSelectIneligibleMeds,
            onResultSelected = onMedicationResultSelected,
        )
    }

    // Both the selected and the controlled sections live in a single list item, so they scroll as
    // one block.
    item {
        SelectedAndControlledMedicationsContainer(
            selectedMedsModifier = Modifier.padding(top = 24.dp),
            controlledMedsModifier = Modifier.padding(top = 24.dp),
            selectedMedications = selectedMedications,
            onSelectedMedicationRemoved = onSelectedMedicationRemoved,
            controlledMedications = controlledMedications,
        )
    }
}

/**
 * The test tag lets UI tests locate the field. fieldFocusedModifier reports focus under the name
 * "medications", and with a null origin the safe calls pass a null page path.
 */
@Composable
private fun SearchInputField(
    showLoading: Boolean = false,
    label: String,
    placeholder: String,
    query: String,
    queryError: UIText?,
    onQueryChanged: (String) -> Unit,
    analyticsTracker: AnalyticsTracker? = null,
    origin: TransferFormOrigin? = null,
) {
    CapsuleAlternativeTextField(
        modifier = Modifier.testTag("SearchInputField").fieldFocusedModifier(
            fieldName = "medications",
            pagePath = origin?.toAnalytics()?.getValue(),
            analyticsTracker = analyticsTracker,
        ),
        value = query,
        onValueChange = onQueryChanged,
        label = label,
        placeholder = placeholder,
        leadingIconRes = R.drawable.ic_search,
        singleLine = true,
        error = queryError?.getValue(),
        showLoading = showLoading,
    )
}

/**
 * Wraps the imported ErrorView and adds a divider beneath it. The inner call passes the named
 * argument errorDisplayModel, which matches only the imported function, because this overload
 * names its parameter model, so the call does not recurse.
 */
@Composable
private fun ErrorView(
    modifier: Modifier = Modifier,
    model: ErrorDisplayModel,
) {
    Column(modifier = modifier) {
        ErrorView(
            errorDisplayModel = model,
        )
        Divider(
            color = MaterialTheme.colors.divider,
        )
    }
}

/**
 * Each section takes its own modifier so each gets its own top padding, and a section's padding
 * applies only when that section is shown.
 */
@Composable
private fun SelectedAndControlledMedicationsContainer(
    modifier: Modifier = Modifier,
    selectedMedsModifier: Modifier = Modifier,
    controlledMedsModifier: Modifier = Modifier,
    selectedMedications: List<Medication>,
    onSelectedMedicationRemoved: (Medication) -> Unit,
    controlledMedications: List<Medication>,
) {
    Column(modifier = modifier) {
        if (selectedMedications.isNotEmpty()) {
            SelectedMedicationsContainer(
                modifier = selectedMedsModifier,
                selectedMedications = selectedMedications,
                onMedicationRemoved = onSelectedMedicationRemoved,
            )
        }

        if (controlledMedications.isNotEmpty()) {
            ControlledMedicationsContainer(
                modifier = controlledMedsModifier,
                controlledMedications = controlledMedications,
            )
        }
    }
}

@Preview
@Composable
private fun MedicationSearchLazyListComponentSearchResultsPreview() = CapsuleTheme {
}

@Preview
@Composable
private fun MedicationSearchLazyListComponentSelectedMedsPreview() = CapsuleTheme {
}
