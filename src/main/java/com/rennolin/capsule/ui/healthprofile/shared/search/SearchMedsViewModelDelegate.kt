/*
 * Declares what a medication search view model must provide: a search state flow, a coroutine
 * scope, query updates, and the selection or removal of search results. The companion holds
 * compile-time constants, read as SearchMedsViewModelDelegate.SEARCH_THRESHOLD and
 * SearchMedsViewModelDelegate.DEBOUNCE_INTERVAL.
 */
package com.rennolin.capsule.ui.healthprofile.shared.search

import com.module.api.data.utils.utils.UIText
import com.module.core.models.Medication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

interface SearchMedsViewModelDelegate {

    val searchMedsCoroutineScope: CoroutineScope
    val searchMedsViewState: MutableStateFlow<SearchMedsViewState>

    fun loadZipCode()
    fun selectMedSearchResult(medication: Medication)
    fun removeMedSearchResult(medication: Medication)
    fun setSearchMedsValidationError(error: UIText?)

    // Medications Search
    fun initMedicationSearchFlow()
    fun updateSearchQuery(query: String)

    companion object {
        const val SEARCH_THRESHOLD = 3
        const val DEBOUNCE_INTERVAL = 500L
    }
}
