/*
 * Holds a composable that renders PharmacySearchBody with the same sample name, ZIP and results as
 * the unselected variant. The difference is that the first result is passed as the selection. Name
 * and ZIP are remembered state that their callbacks update, the other callbacks do nothing, and
 * analytics is null.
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

internal val pharmacySearchBodyLambda2: @Composable () -> Unit =
    @Composable {
        // The remembered state survives recomposition, and the change callbacks below write typed
        // text back into these values.
        var pharmacyName by remember { mutableStateOf("Duane Reade") }
        var zipCode by remember { mutableStateOf("10005") }
        val results = listOf(
            PharmacySearchResult("1", "Pharmacy 1", "Main St 1"),
            PharmacySearchResult("2", "Pharmacy 2", "Main St 2"),
            PharmacySearchResult("3", "Pharmacy 3", "Main St 3"),
            PharmacySearchResult("4", "Pharmacy 4", "Main St 4"),
            PharmacySearchResult("5", "Pharmacy 5", "Main St 5")
        )
        // first() throws on an empty list. This list always has five entries, so the call yields
        // the entry with id "1".
        val selectedPharmacyResult = results.first()
        // onSearchResultClicked does nothing and the selection is recomputed from results.first(),
        // so the first entry stays selected whatever the user taps.
        PharmacySearchBody(
            contentPadding = PaddingValues(20.dp),
            pharmacyName = pharmacyName,
            onPharmacyNameChanged = { pharmacyName = it },
            zipCode = zipCode,
            onZipCodeChanged = { zipCode = it },
            pharmacyPhoneNumber = "",
            showPharmacyPhoneInput = false,
            onPharmacyPhoneChanged = {},
            selectedSearchResult = selectedPharmacyResult,
            continueButtonEnabled = true,
            searchResults = results,
            onSearchResultClicked = {},
            onContinueButtonClicked = {},
            analyticsTracker = null
        )
    }
