/*
 * Drives the state of a medication search, held in one MutableStateFlow. Callers change the query,
 * and the collector that initMedicationSearchFlow starts reacts to query changes by launching a
 * repository search that fills the results. The zip code is loaded ahead of time by loadZipCode or
 * fetched during a search when still empty. Selected medications form a list that rejects entries
 * whose hiclSeqno and primaryName both match. Every coroutine runs in searchMedsCoroutineScope,
 * and query updates only trigger searches once initMedicationSearchFlow has been called.
 */
package com.rennolin.capsule.ui.healthprofile.shared.search

import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.MedicationRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchZipCodeUseCase
import com.module.api.data.utils.utils.UIText
import com.module.core.models.Medication
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class SearchMedsViewModelDelegateImpl(
    private val fetchZipCodeUseCase: FetchZipCodeUseCase,
    private val medicationRepository: MedicationRepository,
    private val errorReporter: ErrorReporter,
    private val debounceInterval: Long = SearchMedsViewModelDelegate.DEBOUNCE_INTERVAL,
    private val searchThreshold: Int = SearchMedsViewModelDelegate.SEARCH_THRESHOLD,
    private val searchMedicationsSource: String = SEARCH_MEDICATIONS_SOURCE,
    override val searchMedsCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
) : SearchMedsViewModelDelegate {
    /**
     * Holds the latest search launch, so a newer query or a too-short query can cancel it before
     * its response overwrites the state.
     */
    private var _searchJob: Job? = null
    private val _searchMedsViewState = MutableStateFlow(SearchMedsViewState())
    override val searchMedsViewState: MutableStateFlow<SearchMedsViewState>
        get() = _searchMedsViewState

    override fun loadZipCode() {
        searchMedsCoroutineScope.safeLaunch(errorReporter) {
            fetchZipCodeUseCase.invoke().also { zipCode ->
                _searchMedsViewState.update {
                    // A null zip code is stored as empty, which searchMedication reads as "not
                    // loaded" and fetches again.
                    it.copy(zipCode = zipCode ?: "")
                }
            }
        }
    }

    override fun initMedicationSearchFlow() {
        // Only searchQuery is compared, so changes to loading, results, zip code or selections
        // never start a search. Debounce waits debounceInterval after the last change, so typing
        // "asp" then "aspi" within the interval searches only "aspi".
        _searchMedsViewState
            .distinctUntilChanged { old, new ->
                old.searchQuery == new.searchQuery
            }
            .debounce(debounceInterval)
            .onEach { updatedSearchMedsState ->
                searchMedication(updatedSearchMedsState.searchQuery)
            }.launchIn(searchMedsCoroutineScope)
    }

    private fun searchMedication(query: String) {
        // With a threshold of 3, "as" clears the results while "asp" searches; a blank query
        // always clears.
        if (query.isNotBlank() && query.length >= searchThreshold) {
            _searchJob?.cancel()

            _searchJob =
                searchMedsCoroutineScope.safeLaunch(errorReporter) {
                    _searchMedsViewState.update {
                        // Writing the same query back does not pass distinctUntilChanged, so this
                        // update never re-triggers a search.
                        it.copy(isLoading = true, searchQuery = query)
                    }

                    var zipCode = _searchMedsViewState.value.zipCode

                    // Fetch the zip code lazily when it has not been loaded yet
                    if (zipCode.isEmpty()) {
                        // A null or empty fetched zip code is not stored, and the search goes on
                        // with an empty zip code.
                        zipCode = fetchZipCodeUseCase.invoke().also { zipCode ->
                            if (!zipCode.isNullOrEmpty()) {
                                _searchMedsViewState.update { it.copy(zipCode = zipCode) }
                            }
                        } ?: ""
                    }

                    val result =
                        medicationRepository.searchMedications(
                            query,
                            zipCode,
                            searchMedicationsSource,
                        )

                    // Results lacking a hiclSeqno are dropped before they reach the state.
                    if (result is DataResponse.Success) {
                        _searchMedsViewState.update {
                            it.copy(
                                isLoading = false,
                                searchMedResults = result.data.filter { medication -> medication.hiclSeqno != null },
                            )
                        }
                    } else if (result is DataResponse.Error) {
                        _searchMedsViewState.update { it.copy(isLoading = false, searchMedResults = emptyList()) }
                    }
                }
        } else {
            // Cancelling the pending search keeps a late response from refilling the cleared
            // results.
            _searchJob?.cancel()
            _searchMedsViewState.update {
                it.copy(isLoading = false, searchQuery = query, searchMedResults = emptyList())
            }
        }
    }

    override fun updateSearchQuery(query: String) {
        // Editing the query clears any validation error.
        _searchMedsViewState.update { it.copy(searchQuery = query, validationError = null) }
    }

    override fun selectMedSearchResult(medication: Medication) {
        // A duplicate needs both hiclSeqno and primaryName to match. Removal matches both as
        // well, so it drops only the entry with that pair of values.
        if (!_searchMedsViewState.value.selectedSearchMedResults.any { it.hiclSeqno == medication.hiclSeqno && it.primaryName == medication.primaryName }) {
            _searchMedsViewState.update {
                // The list is never empty after the add, so validationError always becomes null.
                // Resetting the query to "" is seen by the search flow as a blank query, which
                // clears the results after the debounce.
                val updatedSelectedMeds = it.selectedSearchMedResults.toMutableList().apply { add(medication) }
                it.copy(
                    searchQuery = "",
                    selectedSearchMedResults = updatedSelectedMeds,
                    validationError = if (updatedSelectedMeds.isNotEmpty()) null else it.validationError,
                )
            }
        }
    }

    override fun removeMedSearchResult(medication: Medication) {
        _searchMedsViewState.update {
            val updatedSelectedMeds =
                it.selectedSearchMedResults.toMutableList().filterNot { med -> med.hiclSeqno == medication.hiclSeqno && med.primaryName == medication.primaryName }
            it.copy(selectedSearchMedResults = updatedSelectedMeds)
        }
    }

    override fun setSearchMedsValidationError(error: UIText?) {
        // Passing null clears the error.
        _searchMedsViewState.update { it.copy(validationError = error) }
    }

    companion object {
        /**
         * Sent as the source of each search unless the constructor is given another value.
         */
        const val SEARCH_MEDICATIONS_SOURCE = "healthProfile"
    }
}
