package com.rennolin.capsule.ui.healthprofile.shared.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.medication.content.MedicationSearchComponent
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin

/**
 * The label default is resolved from a string resource inside composition, so callers may omit it.
 */
@Composable
fun HealthProfileMedicationSearchComponent(
    viewModel: SearchMedsViewModelDelegate,
    label: String = stringResource(R.string.add_medications),
) {
    // Reads the current state and recomposes this component on every new emission.
    val medsSearchViewState = viewModel.searchMedsViewState.collectAsState().value

    // No medication groups are passed and results are always shown; query changes, adds and
    // removals go straight to the delegate.
    MedicationSearchComponent(
        isLoading = medsSearchViewState.isLoading,
        currentSearchQuery = medsSearchViewState.searchQuery,
        currentSearchError = medsSearchViewState.validationError,
        onSearchQueryChange = viewModel::updateSearchQuery,
        medicationResults = medsSearchViewState.searchMedResults,
        shouldShowMedicationResults = true,
        onAddMedicationClick = viewModel::selectMedSearchResult,
        selectedMedications = medsSearchViewState.selectedSearchMedResults,
        onRemoveMedicationClick = viewModel::removeMedSearchResult,
        medicationGroups = emptyList(),
        transferFormOrigin = TransferFormOrigin.RX_LIVE,
        label = label,
    )
}
