/*
 * Shows the pharmacy search form and feeds its events back to a pharmacy search view model. The
 * first overload collects the view model's state and hands it, with the view model's methods as
 * callbacks, to the second overload, which takes only values and lambdas. That overload combines
 * the view state with a local focus flag to decide what is visible: the header, the search field
 * and results or the phone fields, and the continue button. A loading overlay covers the whole
 * form while the state reports progress.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.transfermedication.pharmacy.BasePharmacySearchViewModel
import com.rennolin.capsule.ui.transfermedication.pharmacy.PharmacySearchViewState
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.value
import com.module.core.models.LatLng
import com.module.core.models.PharmacySearchResult

/**
 * Stateful entry point: tracker and origin pass through unchanged, and every user event is routed
 * to a method of the given view model.
 */
@Composable
fun PharmacySearchContent(
    viewModel: BasePharmacySearchViewModel,
    tracker: AnalyticsTracker? = null,
    origin: TransferFormOrigin? = null,
) {
    // collectAsState recomposes this function each time viewState emits, and the delegate always
    // reads the latest value.
    val viewState by viewModel.viewState.collectAsState()

    // Method references keep the view model as the single receiver of events, so the layout
    // overload needs no view model at all.
    PharmacySearchContent(
        viewState = viewState,
        onPharmacyNameChanged = viewModel::pharmacyNameChanged,
        onPharmacyNameFocusChanged = viewModel::onPharmacyTextFieldFocusChanged,
        onPharmacyPhoneChanged = viewModel::pharmacyPhoneChanged,
        onSearchResultClicked = viewModel::searchResultClicked,
        updateSearchCoordinates = viewModel::updateSearchCoordinates,
        onNextButtonClicked = viewModel::nextClicked,
        tracker = tracker,
        origin = origin
    )
}

/**
 * Stateless layout: visibility comes from showPharmacyPhoneInput, pharmacyName and the local focus
 * flag, and a null coordinate from the body is dropped rather than passed to
 * updateSearchCoordinates.
 */
@Composable
fun PharmacySearchContent(
    viewState: PharmacySearchViewState,
    onPharmacyNameChanged: (String) -> Unit,
    onPharmacyNameFocusChanged: (FocusState) -> Unit,
    onPharmacyPhoneChanged: (String) -> Unit,
    onSearchResultClicked: (PharmacySearchResult) -> Unit,
    updateSearchCoordinates: (LatLng) -> Unit,
    onNextButtonClicked: () -> Unit,
    tracker: AnalyticsTracker? = null,
    origin: TransferFormOrigin? = null,
) {
    // Used after a search result is picked, so focus leaves the name field and the keyboard target
    // is cleared.
    val focusManager = LocalFocusManager.current
    // Focus is kept as local UI state, not in the view state. It starts false, so the header and
    // continue button show on first composition.
    var searchHasFocus by remember { mutableStateOf(false) }

    // A Box lets the loading screen, declared after the Column, draw on top of the form instead of
    // replacing it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One value keeps the header's sides and all of the body's padding aligned.
            val defaultPadding = 24.dp
            // The third argument is true only while the name field lacks focus; the fourth also
            // needs an empty name or a visible phone input, e.g. unfocused with name "Main St" and
            // the phone input hidden gives false, and showing the phone input makes it true.
            PharmacySearchHeader(
                viewState,
                PaddingValues(
                    start = defaultPadding,
                    top = 32.dp,
                    end = defaultPadding,
                    bottom = 12.dp
                ),
                !searchHasFocus,
                !searchHasFocus && (viewState.pharmacyName.isEmpty() || viewState.showPharmacyPhoneInput)
            )
            // The focus callback both forwards to the view model and records focus locally, so the
            // header and continue button hide while the name field is focused. The search field and
            // results show only when the phone input is hidden, and the phone fields show only when
            // it is visible.
            PharmacySearchBody(
                contentPadding = PaddingValues(defaultPadding),
                pharmacyName = viewState.pharmacyName,
                pharmacyNameError = viewState.pharmacyNameError?.value,
                onPharmacyNameChanged = onPharmacyNameChanged,
                onPharmacyNameFocusChanged = {
                    onPharmacyNameFocusChanged(it)
                    searchHasFocus = it.hasFocus
                },
                pharmacyPhoneNumber = viewState.pharmacyPhoneNumber,
                pharmacyPhoneNumberError = viewState.pharmacyPhoneNumberError?.value,
                showPharmacyPhoneInput = viewState.showPharmacyPhoneInput,
                onPharmacyPhoneChanged = onPharmacyPhoneChanged,
                searchResults = viewState.displayedSearchResults,
                onSearchResultClicked = {
                    onSearchResultClicked(it)
                    focusManager.clearFocus()
                },
                updateSearchCoordinates = { it?.let(updateSearchCoordinates) },
                selectedSearchResult = viewState.selectedPharmacySearchResult,
                nextButtonTextRes = R.string.continue_button,
                nextButtonEnabled = viewState.nextEnabled,
                onNextButtonClicked = onNextButtonClicked,
                analyticsTracker = tracker,
                origin = origin,
                isSearchResultsVisible = !viewState.showPharmacyPhoneInput,
                isSearchInputFieldVisible = !viewState.showPharmacyPhoneInput,
                isPharmacyPhoneNumberFieldsVisible = viewState.showPharmacyPhoneInput,
                isContinueButtonVisible = !searchHasFocus
            )
        }
        // The form stays composed under the overlay, so its local state, including searchHasFocus,
        // survives a loading phase.
        if (viewState.showProgress) {
            LoadingScreen()
        }
    }
}

/**
 * IDE preview; it applies only the app theme and supplies no content or view state.
 */
@Preview
@Composable
private fun PharmacySearchContentPreview() {
    CapsuleTheme {
    }
}
