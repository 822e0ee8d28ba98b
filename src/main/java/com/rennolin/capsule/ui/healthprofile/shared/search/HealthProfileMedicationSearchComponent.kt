/*
 * Compose wrapper that connects the shared medication search view to a
 * SearchMedsViewModelDelegate. It reads the delegate's current search state and routes user
 * actions back to delegate methods.
 */
package com.rennolin.capsule.ui.healthprofile.shared.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.medication.content.MedicationSearchComponent
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin

/**
 * The label default is resolved from string resources during composition, so callers can pass
 * their own text in its place.
 */
@Composable
fun HealthProfileMedicationSearchComponent(
    viewModel: SearchMedsViewModelDelegate,
    label: String = stringResource(R.string.add_medications),
) {
    // collectAsState subscribes to the flow, so each new SearchMedsViewState that is emitted
    // recomposes this function and passes fresh values down.
    val medsSearchViewState = viewModel.searchMedsViewState.collectAsState().value

    // No controlled medications are passed; query changes, adds and removals go straight to the
    // delegate.
    MedicationSearchComponent(
        isLoading = medsSearchViewState.isLoading,
        query = medsSearchViewState.searchQuery,
        queryError = medsSearchViewState.validationError,
        onQueryChanged = viewModel::updateSearchQuery,
        medicationsResults = medsSearchViewState.searchMedResults,
        onMedicationResultSelected = viewModel::selectMedSearchResult,
        selectedMedications = medsSearchViewState.selectedSearchMedResults,
        onSelectedMedicationRemoved = viewModel::removeMedSearchResult,
        controlledMedications = emptyList(),
        origin = TransferFormOrigin.RX_LIVE,
        label = label,
    )
}
