/*
 * Previews PharmacySearchBody with a remembered pharmacy name that is fed back through
 * onPharmacyNameChanged, so only the name field reacts to input in interactive mode. Every other
 * callback is an empty lambda, the analytics tracker is null, and the result list is a fixed set
 * of PharmacySearchResult values.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.module.core.models.PharmacySearchResult

@Composable
@Preview
fun PharmacySearchBodySuggestionsPreview() {
    // Starts with a non-empty name and is remembered across recompositions; the setter used in
    // onPharmacyNameChanged writes each edit back here, which recomposes the body with the new
    // text.
    var pharmacyName by remember { mutableStateOf("Duane Reade") }
    // Five search results are shown. The phone fields and the continue button are hidden, and no
    // pharmacy is selected.
    PharmacySearchBody(
        contentPadding = PaddingValues(20.dp),
        pharmacyName = pharmacyName,
        pharmacyNameError = null,
        pharmacyPhoneNumber = "",
        pharmacyPhoneNumberError = null,
        showPharmacyPhoneInput = false,
        onPharmacyPhoneChanged = { },
        origin = TransferFormOrigin.LOGGED_IN_USER,
        isSearchInputFieldVisible = true,
        searchResults = listOf(
            PharmacySearchResult("1", "Pharmacy 1", "Main St 1"),
            PharmacySearchResult("2", "Pharmacy 2", "Main St 2"),
            PharmacySearchResult("3", "Pharmacy 3", "Main St 3"),
            PharmacySearchResult("4", "Pharmacy 4", "Main St 4"),
            PharmacySearchResult("5", "Pharmacy 5", "Main St 5")
        ),
        onSearchResultClicked = { },
        updateSearchCoordinates = { },
        selectedSearchResult = null,
        nextButtonEnabled = true,
        onNextButtonClicked = { },
        analyticsTracker = null,
        isPharmacyPhoneNumberFieldsVisible = false,
        isContinueButtonVisible = false,
        isSearchResultsVisible = true,
        onPharmacyNameChanged = { pharmacyName = it }
    )
}
