/*
 * Gives PharmacyPhoneNumberFields an interactive preview in which the name and phone fields can be
 * edited. Each field's value lives in local Compose state, and its change callback writes the new
 * text back. Error values are null, and the focus callback does nothing.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun PharmacyPhoneNumberFieldsEditablePreview() {
    // remember keeps this state across recompositions, so each edit is kept and redrawn instead of
    // being reset to empty.
    var pharmacyName by remember { mutableStateOf("") }
    var phoneNumber by remember { mutableStateOf("") }

    PharmacyPhoneNumberFields(
        pharmacyName = pharmacyName,
        pharmacyNameError = null,
        onPharmacyNameChanged = { pharmacyName = it },
        onPharmacyNameFocusChanged = {},
        pharmacyPhoneNumber = phoneNumber,
        pharmacyPhoneNumberError = null,
        onPharmacyPhoneNumberChanged = { phoneNumber = it }
    )
}
