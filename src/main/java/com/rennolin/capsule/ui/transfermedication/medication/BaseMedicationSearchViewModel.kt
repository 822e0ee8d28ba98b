/*
 * Runs a medication-search screen from one view state flow holding the query, results, selections
 * and flags. A collector started in init reruns the search whenever the query text changes and
 * then stays unchanged for the debounce interval. A search fetches the facility zip code once,
 * calls the repository, publishes filtered results and reports ineligible ones to analytics.
 * Selection calls sort medications into a regular list or a doctor-required list. Subclasses
 * implement nextClicked and can use validateInput and send directions through navigation.
 */
package com.rennolin.capsule.ui.transfermedication.medication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.BaseMedicationTransferState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.SelectTransferMedication
import com.module.analytic.analytics.TransferTriggeredFromPage
import com.module.analytic.analytics.ViewedMedicationSearchEvent
import com.module.analytic.analytics.ViewedTransferIneligibleMedications
import com.module.api.data.MedicationRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchZipCodeUseCase
import com.module.api.data.utils.utils.UIText
import com.module.core.models.Medication
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

abstract class BaseMedicationSearchViewModel(medicationTransferState: BaseMedicationTransferState,
                                             protected val medicationRepository: MedicationRepository,
                                             protected val analyticsTracker: AnalyticsTracker,
                                             protected val errorReporter: ErrorReporter,
                                             protected val fetchZipCodeUseCase: FetchZipCodeUseCase,
                                             protected val debounceInterval: Long = DEBOUNCE_INTERVAL) : ViewModel() {

    /**
     * Handle of the running search, cancelled before a new search starts or when the query falls
     * below the threshold, so only the latest query's search keeps running.
     */
    private var searchJob: Job? = null

    protected val mViewState = MutableStateFlow(
        MedicationSearchViewState(
            isLoading = false,
            medicationTransferState = medicationTransferState,
            searchQuery = "",
            searchResults = emptyList(),
            selectedMedications = emptyList(),
            controlledMedications = emptyList(),
            facilityZipCode = ""
        )
    )
    val viewState: StateFlow<MedicationSearchViewState>
        get() = mViewState

    /**
     * A default Channel() has no buffer, so a send suspends until the UI receives the directions.
     */
    val navigation = Channel<NavDirections>()

    init {
        analyticsTracker.trackEvent(ViewedMedicationSearchEvent(TransferTriggeredFromPage.SIDE_MENU))
        initMedicationSearchFlow()
    }

    /**
     * Only query changes get past distinctUntilChanged, so loading, zip or selection updates never
     * start a search; debounce then waits debounceInterval ms of quiet, so quickly typing "asp",
     * "aspi", "aspir" gives one search for "aspir".
     */
    private fun initMedicationSearchFlow() {
        mViewState.distinctUntilChanged { old, new ->
            old.searchQuery == new.searchQuery
        }.debounce(debounceInterval)
            .onEach { searchMedication(it.searchQuery) }
            .launchIn(viewModelScope)
    }

    private fun searchMedication(query: String) {
        // Queries shorter than SEARCH_THRESHOLD, such as "as", go to the else branch and clear the
        // results without calling the repository.
        if (query.isNotBlank() && query.length >= SEARCH_THRESHOLD) {
            searchJob?.cancel()
            searchJob = viewModelScope.safeLaunch(errorReporter) {
                mViewState.update { state -> state.copy(isSearchLoading = true, searchQuery = query) }

                // Get current zip code (lazy fetch if needed)
                val currentZipCode = mViewState.value.facilityZipCode.ifEmpty {
                    val fetchedZipCode = fetchZipCodeUseCase()
                    if (!fetchedZipCode.isNullOrEmpty()) {
                        mViewState.update { state -> state.copy(facilityZipCode = fetchedZipCode) }
                    }
                    fetchedZipCode
                } ?: ""

                val result = medicationRepository.searchMedications(query, currentZipCode)
                if (result is DataResponse.Success) {
                    mViewState.update { state ->
                        state.copy(
                            isSearchLoading = false,
                            searchResults = result.data.filter { medication ->
                                medication.hiclSeqno != null
                            })
                    }
                    reportViewedInvalidMedications(result.data)
                } else if (result is DataResponse.Error) {
                    // On error only the loading flag is cleared, and the previous results stay in
                    // the state.
                    mViewState.update { state ->
                        state.copy(isSearchLoading = false)
                    }
                }
            }
        } else {
            // Stops any search still running for an earlier query before the results are cleared.
            searchJob?.cancel()
            mViewState.update { state ->
                state.copy(
                    isSearchLoading = false,
                    searchQuery = query,
                    searchResults = emptyList()
                )
            }
        }
    }

    fun updateSearchQuery(query: String) {
        mViewState.update { state -> state.copy(searchQuery = query, searchQueryError = null) }
    }

    /**
     * A null argument flips the current flag, and a non-null one sets it directly.
     */
    fun toggleTransferAllMedications(newValue: Boolean? = null) {
        mViewState.update { state ->
            state.copy(transferAllMedications = newValue ?: !state.transferAllMedications)
        }
    }

    fun medicationSelected(medication: Medication) {
        // Reset the UI on selection
        mViewState.update { state -> state.copy(searchQuery = "", searchResults = emptyList()) }

        // Do not accept duplicates
        if (mViewState.value.selectedMedications.contains(medication) || mViewState.value.controlledMedications.contains(medication)) return
        // Reached only for a medication that is in neither list (checked with equals), so the same
        // one is never reported or added twice.
        reportSelectedMedication(medication)

        // Controlled medications are stored in a separate list
        if (medication.doctorRequiredForTransfer) {
            val medications = mViewState.value.controlledMedications + listOf(medication)
            mViewState.update { state ->
                state.copy(controlledMedications = medications)
            }
        } else {
            val medications = mViewState.value.selectedMedications + listOf(medication)
            mViewState.update { state ->
                state.copy(selectedMedications = medications)
            }
        }
    }

    fun removeMedication(medication: Medication) {
        // Copies the list, removes the first equal entry and publishes the copy;
        // controlledMedications is not changed.
        val medications = mViewState.value.selectedMedications.toMutableList()
        medications.remove(medication)
        mViewState.update { state -> state.copy(selectedMedications = medications) }
    }

    abstract fun nextClicked()

    /**
     * Fails only when transferAll is off, both lists are empty and the query is empty; a typed
     * "asp" with nothing selected still passes. Stores the message or null as searchQueryError.
     */
    protected fun validateInput(): Boolean {
        var errorMessage: UIText? = null
        val viewState = mViewState.value
        if (!viewState.transferAllMedications && viewState.selectedMedications.isEmpty() && viewState.controlledMedications.isEmpty() && viewState.searchQuery.isEmpty()) {
            errorMessage =
                UIText.ResourceText(R.string.input_err_empty_medication_name)
        }
        mViewState.update { state -> state.copy(searchQueryError = errorMessage) }
        return errorMessage == null
    }

    private fun reportSelectedMedication(medication: Medication) {
        analyticsTracker.trackEvent(SelectTransferMedication(medication))
    }

    private fun reportViewedInvalidMedications(medications: List<Medication>) {
        // Keeps only medications whose eligibleForTransfer is false, and the event is tracked even
        // when that list is empty.
        val invalidMedications = medications.mapNotNull { medication ->
            if (!medication.eligibleForTransfer) medication
            else null
        }
        analyticsTracker.trackEvent(ViewedTransferIneligibleMedications(invalidMedications))
    }

    companion object {
        // Threshold required to start searching for medications
        const val SEARCH_THRESHOLD = 3

        const val DEBOUNCE_INTERVAL = 500L
    }

}
