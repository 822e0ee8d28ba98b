/*
 * Previews PharmacySearchBody with an editable pharmacy name and a list of sample search results.
 * Only the name callback is wired to local state; every other callback is a no-op.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import com.module.core.models.PharmacySearchResult

@Preview
@Composable
private fun PharmacySearchBodyNameChange() {
    // The typed name is held here, so the search field shows each edit while the result list stays
    // fixed.
    var pharmacyName by remember { mutableStateOf("") }

    // Flags show the search input, results and continue button and hide the phone fields. The
    // selection, analytics tracker and origin are null.
    PharmacySearchBody(
        pharmacyName = pharmacyName,
        pharmacyNameError = null,
        searchResults = List(10) {
            // Ten entries share a name and address but take placeIds "0" to "9" from the index, so
            // each one stays distinct.
            PharmacySearchResult(
                placeId = "$it",
                pharmacyName = "Google",
                formattedAddress = "1234 Main St, Mountain View, CA"
            )
        },
        isSearchInputFieldVisible = true,
        onPharmacyNameChanged = { pharmacyName = it },
        onSearchResultClicked = { /* Not used in preview */ },
        updateSearchCoordinates = { /* Not used in preview */ },
        onNextButtonClicked = { /* Not used in preview */ },
        pharmacyPhoneNumber = "",
        pharmacyPhoneNumberError = null,
        showPharmacyPhoneInput = false,
        onPharmacyPhoneChanged = { /* Not used in preview */ },
        selectedSearchResult = null,
        nextButtonEnabled = true,
        analyticsTracker = null,
        origin = null,
        isSearchResultsVisible = true,
        isPharmacyPhoneNumberFieldsVisible = false,
        isContinueButtonVisible = true
    )
}
