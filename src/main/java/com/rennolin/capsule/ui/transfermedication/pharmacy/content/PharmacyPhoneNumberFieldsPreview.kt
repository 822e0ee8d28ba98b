package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun PharmacyPhoneNumberFieldsPreview() {
    // Remembered state lets both fields be edited in interactive preview. The change handlers
    // write it back, so keystrokes persist across recomposition.
    var pharmacyName by remember { mutableStateOf("") }
    var phoneNumber by remember { mutableStateOf("") }

    PharmacyPhoneNumberFields(
        pharmacyName = pharmacyName,
        pharmacyAddress = null,
        onPharmacyNameChange = { pharmacyName = it },
        onSearchIconClicked = {},
        phoneNumber = phoneNumber,
        phoneNumberLabel = null,
        onPhoneNumberChange = { phoneNumber = it }
    )
}
