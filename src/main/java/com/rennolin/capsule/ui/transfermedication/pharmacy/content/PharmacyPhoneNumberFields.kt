/*
 * Renders the pharmacy part of the medication transfer form: a pharmacy-name field above a
 * phone-number field, with 32dp between them. The public composable holds no state. Values and
 * error messages come in from the caller, and each edit goes back out through the change
 * callbacks, so the caller must pass updated values back for the text to change. It picks an
 * analytics page path from the form origin and gives it, with a key for each field, to
 * fieldFocusedModifier on both fields. Each field is a private wrapper around
 * CapsuleAlternativeTextField that sets its label, test tag and keyboard options.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.textfield.CapsuleAlternativeTextField
import com.rennolin.capsule.design.system.utils.PhoneNumberUtils
import com.rennolin.capsule.ui.text.PhoneNumberVisualTransformation
import com.rennolin.capsule.ui.text.fieldFocusedModifier
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.module.analytic.analytics.AnalyticsTracker

@Composable
fun PharmacyPhoneNumberFields(
    modifier: Modifier = Modifier,
    pharmacyName: String,
    pharmacyNameError: String?,
    onPharmacyNameChanged: (String) -> Unit,
    onPharmacyNameFocusChanged: ((FocusState) -> Unit)? = null,
    pharmacyPhoneNumber: String,
    pharmacyPhoneNumberError: String?,
    onPharmacyPhoneNumberChanged: (String) -> Unit,
    analyticsTracker: AnalyticsTracker? = null,
    origin: TransferFormOrigin? = null
) {
    Column(modifier = modifier) {
        // Only an ONBOARDING origin selects the get-started path. A null origin or any other value
        // uses the transfer path. Both fields share this one resolved string, so they report under
        // the same screen.
        val screen = stringResource(
            id = if (origin == TransferFormOrigin.ONBOARDING)
                R.string.get_started_page_path
            else
                R.string.transfer_analytics_page_path
        )
        // The keys "pharmacyName" and "pharmacyPhoneNumber" tell the two fields apart within one
        // screen path. A null tracker is passed through to fieldFocusedModifier as it is.
        PharmacyNameInput(
            modifier = Modifier.fieldFocusedModifier(
                "pharmacyName",
                screen,
                analyticsTracker
            ),
            pharmacyName = pharmacyName,
            pharmacyNameError = pharmacyNameError,
            onPharmacyNameChanged = onPharmacyNameChanged,
            onFocusChanged = onPharmacyNameFocusChanged,
            analyticsTracker = analyticsTracker
        )

        Spacer(modifier = Modifier.height(32.dp))

        // phone number input
        PhoneNumberInput(
            modifier = Modifier.fieldFocusedModifier(
                "pharmacyPhoneNumber",
                screen,
                analyticsTracker
            ),
            phoneNumber = pharmacyPhoneNumber,
            analyticsTracker = analyticsTracker,
            phoneNumberError = pharmacyPhoneNumberError,
            onPhoneNumberChanged = onPharmacyPhoneNumberChanged
        )
    }
}

@Composable
private fun PharmacyNameInput(
    modifier: Modifier = Modifier,
    pharmacyName: String,
    pharmacyNameError: String?,
    onPharmacyNameChanged: (String) -> Unit,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    analyticsTracker: AnalyticsTracker? = null
) {
    // UI tests find this field by its test tag, so renaming "PharmacyName" breaks them. Word
    // capitalization asks the soft keyboard to start each word of the pharmacy name in upper case.
    // The focus callback may be null and is passed through unchanged.
    CapsuleAlternativeTextField(
        modifier = modifier.testTag("PharmacyName"),
        value = pharmacyName,
        onValueChange = onPharmacyNameChanged,
        label = stringResource(id = R.string.pharmacy_name),
        trailingIconRes = R.drawable.ic_search,
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Words
        ),
        error = pharmacyNameError,
        onFocusChanged = onFocusChanged
    )
}

@Composable
private fun PhoneNumberInput(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    phoneNumberError: String?,
    onPhoneNumberChanged: (String) -> Unit,
    analyticsTracker: AnalyticsTracker? = null,
) {
    // The visual transformation only changes how the number is displayed. The stored value, and
    // what onPhoneNumberChanged receives, stay the unformatted text as typed. NumberPassword
    // brings up a numeric keypad. ImeAction.Done shows a Done action key because this is the last
    // field in the column.
    CapsuleAlternativeTextField(
        modifier = modifier
            .testTag("PharmacyPhoneInput"),
        value = phoneNumber,
        onValueChange = onPhoneNumberChanged,
        label = stringResource(id = R.string.pharmacy_phone_number),
        error = phoneNumberError,
        visualTransformation = PhoneNumberVisualTransformation(),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        maxLength = PhoneNumberUtils.PHONE_NUMBER_MAX_LENGTH
    )
}

@Preview
@Composable
fun PharmacyPhoneNumberFieldsPreview() {
    CapsuleTheme {
    }
}
