/*
 * Supplies composable lambdas for the pharmacy search body. The third one renders
 * PharmacySearchBody with 20 dp padding and with a name and zip code that can be edited, both held
 * in remembered state. Its handlers for phone, result clicks and continue do nothing, and
 * analytics is passed as null.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

object ComposableSingletonsPharmacySearchBodyKt {
    internal val lambda1: @Composable () -> Unit = pharmacySearchBodyLambda1

    internal val lambda2: @Composable () -> Unit = pharmacySearchBodyLambda2

    internal val lambda3: @Composable () -> Unit = {
        val pharmacyName = remember { mutableStateOf("Duane Reade") }
        val pharmacyZipCode = remember { mutableStateOf("10005") }
        PharmacySearchBody(
            contentPadding = PaddingValues(20.dp),
            pharmacyName = pharmacyName.value,
            onPharmacyNameChanged = { pharmacyName.value = it },
            zipCode = pharmacyZipCode.value,
            onZipCodeChanged = { pharmacyZipCode.value = it },
            pharmacyPhoneNumber = "1234567890",
            showPharmacyPhoneInput = true,
            onPharmacyPhoneChanged = { },
            searchResults = emptyList(),
            onSearchResultClicked = { },
            selectedSearchResult = null,
            continueButtonEnabled = true,
            onContinueButtonClicked = { },
            analyticsTracker = null
        )
    }
}
