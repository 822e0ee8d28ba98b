/*
 * Runs a pharmacy lookup screen, keeping all UI data in one view state that every handler updates
 * by copying it. At construction it resolves the user's zip code to coordinates and starts a
 * debounced flow. That flow searches pharmacies whenever the name or the coordinates change and
 * the input is long enough. Choosing a result may first load a place photo. The next action
 * validates the name and phone fields, then passes the chosen pharmacy to the subclass's
 * navigation hook.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy

import android.content.res.Resources
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.BaseMedicationTransferState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.SelectPharmacyInfoAnalyticsEvent
import com.module.analytic.analytics.TransferTriggeredFromPage
import com.module.analytic.analytics.ViewedPreviousPharmacyEvent
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchPlacePhotoUseCase
import com.module.api.data.usecase.FetchZipCodeUseCase
import com.module.api.data.utils.location.LocationHelper
import com.module.api.data.utils.utils.UIText
import com.module.core.models.LatLng
import com.module.core.models.PharmacySearchResult
import com.module.core.models.UiResponse
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Subclasses supply navigateOnPharmacyConfirmed. debounceInterval is how long, in milliseconds,
 * the name and coordinates must stay unchanged before a search fires; it defaults to 550.
 */
abstract class BasePharmacySearchViewModel(
    private val medicationTransferState: BaseMedicationTransferState,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val resources: Resources,
    private val pharmacySearchUseCase: PharmacySearchUseCase,
    private val fetchZipCodeUseCase: FetchZipCodeUseCase,
    private val fetchPlacePhotoUseCase: FetchPlacePhotoUseCase,
    private val debounceInterval: Long = DEBOUNCE_INTERVAL,
    private val locationHelper: LocationHelper,
) : ViewModel() {

    /**
     * Construction needs medicationTransferState.selectedPatient to be set, because the !! throws
     * when it is null.
     */
    internal val _viewState: MutableStateFlow<PharmacySearchViewState> = MutableStateFlow(
        PharmacySearchViewState(
            patient = medicationTransferState.selectedPatient!!
        )
    )
    val viewState: StateFlow<PharmacySearchViewState> = _viewState

    /**
     * This is a rendezvous channel, so a send suspends until the UI receives it.
     */
    val navigation = Channel<NavDirections>()

    /**
     * Holds the running search so that a newer search can cancel it.
     */
    private var pharmacySearchJob: Job? = null

    /**
     * The flow sees the initial state at once, but the coordinates are still null then, so the
     * filter rejects it. No search runs until the zip lookup or updateSearchCoordinates supplies
     * coordinates.
     */
    init {
        setSearchCoordinatesToUserZipCode()
        initPharmacySearchFlow()
        analyticsTracker.trackEvent(
            ViewedPreviousPharmacyEvent(TransferTriggeredFromPage.SIDE_MENU)
        )
    }

    @OptIn(FlowPreview::class)
    private fun initPharmacySearchFlow() {
        // The search key is only the name and the coordinates, so updates to progress, results or
        // errors never retrigger a search.
        _viewState
            .distinctUntilChanged { old, new ->
                old.pharmacyName == new.pharmacyName && old.searchCoordinates == new.searchCoordinates
            }
            .filter {
                // A search needs at least three characters and known coordinates. Below that, the
                // list is cleared at once rather than after the debounce, and since only
                // searchResults changes, that write is dropped by the check above.
                val thresholdReached =
                    it.pharmacyName.length >= PHARMACY_SEARCH_LENGTH_THRESHOLD && it.searchCoordinates != null
                if (!thresholdReached) {
                    _viewState.update {
                        it.copy(
                            searchResults = emptyList()
                        )
                    }
                }
                return@filter thresholdReached
            }
            .debounce(debounceInterval)
            .onEach {
                // Re-checks the current name, not the emitted one. After "wal", shortening to "wa"
                // is rejected by the filter and never reaches debounce, so debounce still emits
                // "wal" when its timer ends. This check then skips that stale search.
                val searchCoordinates = it.searchCoordinates
                if (searchCoordinates != null &&
                    _viewState.value.pharmacyName.length >= PHARMACY_SEARCH_LENGTH_THRESHOLD
                ) {
                    searchPharmacies(it.pharmacyName, searchCoordinates)
                }
            }.launchIn(viewModelScope)
    }

    private fun searchPharmacies(pharmacyName: String, searchCoordinates: LatLng) {
        // Cancelling the earlier request stops a slower, older response from overwriting the
        // results of a newer query.
        pharmacySearchJob?.cancel()
        pharmacySearchJob = viewModelScope.safeLaunch(errorReporter) {
            _viewState.update {
                it.copy(
                    showProgress = true,
                )
            }

            val result = pharmacySearchUseCase(pharmacyName, searchCoordinates)
            // Only a Success replaces the list. Any other response just hides the progress
            // indicator and keeps the previous results.
            if (result is UiResponse.Success) {
                _viewState.update {
                    it.copy(
                        showProgress = false,
                        searchResults = result.data,
                    )
                }
            } else {
                // error
                _viewState.update {
                    it.copy(
                        showProgress = false
                    )
                }
            }
        }
    }

    /**
     * If the zip code is null, the coordinates stay null and no search can run until
     * updateSearchCoordinates is called. Either way, progress is turned off at the end.
     */
    private fun setSearchCoordinatesToUserZipCode() {
        viewModelScope.safeLaunch(errorReporter) {
            _viewState.update {
                it.copy(
                    showProgress = true,
                )
            }
            val zipCode = fetchZipCodeUseCase()
            if (zipCode != null) {
                val latLong = locationHelper.getLatLongFromZip(zipCode)
                _viewState.update {
                    it.copy(
                        searchCoordinates = latLong,
                    )
                }
            }
            _viewState.update {
                it.copy(
                    showProgress = false,
                )
            }
        }
    }

    /**
     * With a name of three or more characters, new coordinates start a fresh search after the
     * debounce.
     */
    fun updateSearchCoordinates(latLng: LatLng) {
        _viewState.update {
            it.copy(
                searchCoordinates = latLng
            )
        }
    }

    /**
     * Any edit drops the current selection and the name error. Because the name changes, the
     * search flow reacts.
     */
    fun pharmacyNameChanged(pharmacyName: String) {
        _viewState.value = _viewState.value.copy(
            selectedPharmacySearchResult = null,
            pharmacyName = pharmacyName,
            pharmacyNameError = null
        )
    }

    /**
     * Gaining focus clears the selection so the user can pick again. Losing focus keeps it.
     */
    fun onPharmacyTextFieldFocusChanged(focusState: FocusState) {
        _viewState.update {
            it.copy(
                selectedPharmacySearchResult = if (focusState.hasFocus) null else it.selectedPharmacySearchResult
            )
        }
    }

    fun pharmacyPhoneChanged(phoneNumber: String) {
        _viewState.value = _viewState.value.copy(
            pharmacyPhoneNumber = phoneNumber,
            pharmacyPhoneNumberError = null
        )
    }

    /**
     * Analytics are tracked before the selection is stored.
     */
    fun searchResultClicked(searchResult: PharmacySearchResult) {
        analyticsTracker.trackEvent(
            SelectPharmacyInfoAnalyticsEvent(
                resources.getString(R.string.get_started_page_path),
                SelectPharmacyInfoAnalyticsEvent.SelectedFrom.DROPDOWN
            )
        )
        // With a photo reference, the selection appears only after the photo fetch completes. The
        // state is copied after that fetch, so other changes made in the meantime are kept.
        // Without a reference, the result is selected at once.
        if (searchResult.photoReference != null) {
            viewModelScope.safeLaunch(errorReporter) {
                // Load photo
                val photo = fetchPlacePhotoUseCase(
                    searchResult.placeId, searchResult.photoReference!!
                )

                _viewState.value = _viewState.value.copy(
                    selectedPharmacySearchResult = searchResult.copy(
                        photoUrl = photo
                    )
                )
            }
        } else {
            _viewState.value = _viewState.value.copy(
                selectedPharmacySearchResult = searchResult
            )
        }
    }

    fun nextClicked() {
        // Validation writes field errors even when nothing is selected. With no selection, the
        // method then returns without navigating.
        if (!validateInput()) return

        val selectedPharmacy = viewState.value.selectedPharmacySearchResult ?: return
        // A phone number the user typed is used only for the fallback option. Otherwise the
        // result's own pharmacyPhone is passed on through the ?: below.
        val phoneNumber = if (selectedPharmacy.isFallbackOption) {
            viewState.value.pharmacyPhoneNumber
        } else {
            null
        }

        viewModelScope.safeLaunch(errorReporter) {
            navigateOnPharmacyConfirmed(selectedPharmacy.copy(pharmacyPhone = phoneNumber ?: selectedPharmacy.pharmacyPhone))
        }
    }

    /**
     * Called inside a coroutine, so implementations may suspend, for example to send to
     * navigation.
     */
    abstract suspend fun navigateOnPharmacyConfirmed(selectedPharmacy: PharmacySearchResult)

    /**
     * Both errors are computed first and written in a single update, so each field's message is
     * set or cleared together.
     */
    private fun validateInput(): Boolean {
        val state = _viewState.value
        val pharmacyNameError = if (state.pharmacyName.isEmpty()) {
            UIText.ResourceText(R.string.input_err_empty_pharmacy_name)
        } else {
            null
        }
        // The phone is required only while showPharmacyPhoneInput is true. For example, with the
        // input hidden, an empty phone produces no error.
        val pharmacyPhoneError =
            if (state.showPharmacyPhoneInput && state.pharmacyPhoneNumber.isEmpty()) UIText.ResourceText(
                R.string.input_err_empty_pharmacy_phone_number
            ) else {
                null
            }

        _viewState.update {
            it.copy(
                pharmacyNameError = pharmacyNameError,
                pharmacyPhoneNumberError = pharmacyPhoneError
            )
        }

        // Returns true only if neither field has an error.
        return pharmacyNameError == null && pharmacyPhoneError == null
    }

    companion object {
        /**
         * A search starts from three characters. For example, "wa" clears the list and "wal" can
         * search.
         */
        private const val PHARMACY_SEARCH_LENGTH_THRESHOLD = 3
        const val DEBOUNCE_INTERVAL = 550L
    }
}
