/*
 * Holds a composable that renders PharmacySearchBody with sample input, five fixed results and no
 * selected result. The name and ZIP fields are backed by remembered state that their change
 * callbacks update, so typing changes the shown text. The phone, result-click and continue
 * callbacks do nothing, and analytics is passed as null.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import com.module.core.models.PharmacySearchResult

internal val pharmacySearchBodyLambda1: @Composable () -> Unit =
    @Composable {
        // remember keeps both values across recompositions. Without it, every recomposition would
        // reset the fields to their starting text and undo the user's typing.
        var pharmacyName by remember { mutableStateOf("Duane Reade") }
        var zipCode by remember { mutableStateOf("10005") }
        // The list is rebuilt on each recomposition. It holds five entries with distinct ids "1"
        // to "5".
        val results = listOf(
            PharmacySearchResult("1", "Pharmacy 1", "Main St 1"),
            PharmacySearchResult("2", "Pharmacy 2", "Main St 2"),
            PharmacySearchResult("3", "Pharmacy 3", "Main St 3"),
            PharmacySearchResult("4", "Pharmacy 4", "Main St 4"),
            PharmacySearchResult("5", "Pharmacy 5", "Main St 5")
        )
        // No result is selected and the phone input flag is off, yet continueButtonEnabled is
        // true, so continue is enabled even with nothing chosen.
        PharmacySearchBody(
            contentPadding = PaddingValues(20.dp),
            pharmacyName = pharmacyName,
            onPharmacyNameChanged = { pharmacyName = it },
            zipCode = zipCode,
            onZipCodeChanged = { zipCode = it },
            pharmacyPhoneNumber = "",
            showPharmacyPhoneInput = false,
            onPharmacyPhoneChanged = {},
            selectedSearchResult = null,
            continueButtonEnabled = true,
            searchResults = results,
            onSearchResultClicked = {},
            onContinueButtonClicked = {},
            analyticsTracker = null
        )
    }
