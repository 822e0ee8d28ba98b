/*
 * Renders a stateless Compose form where a user enters a doctor's name and phone number, then
 * presses a submit button. The caller owns all of the state. Field text and the button's enabled
 * flag come in as parameters, and every edit or click goes straight back out through the
 * callbacks. DoctorSearchBody lays out the private DoctorInput fields above the shared
 * ContinueButton. A preview renders the form empty.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.utils.PhoneNumberUtils
import com.rennolin.capsule.ui.onboarding.pharmacysearch.content.ContinueButton
import com.rennolin.capsule.ui.text.CapsuleTextField
import com.rennolin.capsule.ui.text.PhoneNumberVisualTransformation

/**
 * Each keystroke reaches the screen only after the caller stores it and passes it back as
 * doctorName or doctorPhone. The caller alone decides, through continueButtonEnabled, whether
 * submitting is allowed.
 */
@Composable
fun DoctorSearchBody(
    modifier: Modifier = Modifier,
    doctorName: String,
    onDoctorsNameChanged: (name: String) -> Unit,
    doctorPhone: String,
    onDoctorsPhoneChanged: (phone: String) -> Unit,
    continueButtonEnabled: Boolean,
    onContinueButtonClicked: () -> Unit,
) {
    // fillMaxSize gives the column its full height, which leaves room for the weighted input
    // section below to expand into.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) lets the inputs take all the height left over after the button. This pushes
        // the button to the bottom of the column. Without it, the button would sit directly under
        // the phone field.
        DoctorInput(
            modifier = Modifier.weight(1f),
            doctorName = doctorName,
            onDoctorsNameChanged = onDoctorsNameChanged,
            doctorPhone = doctorPhone,
            onDoctorsPhoneChanged = onDoctorsPhoneChanged,
        )
        // The button comes from pharmacy search onboarding and is reused here with the submit
        // label.
        ContinueButton(
            modifier = Modifier.padding(top = 28.dp),
            textRes = R.string.submit,
            enabled = continueButtonEnabled,
            onClick = onContinueButtonClicked,
        )
    }
}

/**
 * Stacks the two single-line fields in one column. The name field comes first and the phone field
 * second, so the name field's Next action leads to the phone field.
 */
@Composable
private fun DoctorInput(
    modifier: Modifier = Modifier,
    doctorName: String,
    onDoctorsNameChanged: (name: String) -> Unit,
    doctorPhone: String,
    onDoctorsPhoneChanged: (phone: String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Words capitalization asks the keyboard to capitalise each word of the name. Next asks it
        // to move focus on to the following field rather than close.
        CapsuleTextField(
            text = doctorName,
            onTextChanged = onDoctorsNameChanged,
            labelText = stringResource(R.string.doctor_name_input),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("doctor_name_input"),
            keyboardOptions =
                KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next,
                ),
            maxLines = 1,
        )
        // The transformation only changes how the number is shown; doctorPhone and the change
        // callback keep the unformatted input.
        // NumberPassword brings up a digits-only keypad, so the raw value stays plain digits for
        // the display formatting to work on. The limit of 10 caps the stored value at ten digits,
        // not the formatted text. Done is used because this is the last field.
        CapsuleTextField(
            text = doctorPhone,
            onTextChanged = onDoctorsPhoneChanged,
            labelText = stringResource(R.string.doctor_phone_input),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp),
            keyboardOptions =
                KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done,
                ),
            maxLines = 1,
            maxLength = PhoneNumberUtils.PHONE_NUMBER_MAX_LENGTH,
            visualTransformation = PhoneNumberVisualTransformation(),
        )
    }
}

/**
 * Shows the empty form with the button enabled. The callbacks do nothing, so typing in the preview
 * never changes the shown text.
 */
@Preview(showBackground = true)
@Composable
private fun DoctorSearchBodyPreview() {
    // CapsuleTheme is applied so the preview uses the app's colours and typography.
    CapsuleTheme {
        DoctorSearchBody(
            modifier = Modifier.padding(16.dp),
            doctorName = "",
            onDoctorsNameChanged = {},
            doctorPhone = "",
            onDoctorsPhoneChanged = {},
            continueButtonEnabled = true,
            onContinueButtonClicked = {},
        )
    }
}
