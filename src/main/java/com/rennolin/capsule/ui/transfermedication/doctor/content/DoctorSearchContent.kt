package com.rennolin.capsule.ui.transfermedication.doctor.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.design.system.components.buttons.CapsuleTooltipActionButton
import com.rennolin.capsule.design.system.components.textfield.CapsuleAlternativeTextField
import com.rennolin.capsule.design.system.utils.PhoneNumberUtils
import com.rennolin.capsule.ui.text.fieldFocusedModifier
import com.rennolin.capsule.ui.text.PhoneNumberVisualTransformation
import com.rennolin.capsule.ui.transfermedication.doctor.BaseDoctorSearchViewModel
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.toAnalytics
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.api.data.utils.utils.getValue

/**
 * Connects a BaseDoctorSearchViewModel to the stateless layout, so the screen can be driven by any
 * view model that extends that base class.
 */
@Composable
fun DoctorSearchContent(
    viewModel: BaseDoctorSearchViewModel,
    listHeader: @Composable (ColumnScope.() -> Unit)? = null,
    analyticsTracker: AnalyticsTracker? = null,
    origin: TransferFormOrigin? = null
) {
    // collectAsState subscribes to the state flow, so each new state emitted by a view model
    // method recomposes the form with fresh field values, errors and button state.
    val viewState by viewModel.viewState.collectAsState()

    DoctorSearchContent(
        listHeader = listHeader,
        doctorName = viewState.doctorName,
        doctorNameError = viewState.doctorNameError?.getValue(),
        onDoctorNameChanged = viewModel::doctorNameChanged,
        phoneNumber = viewState.doctorPhoneNumber,
        phoneNumberError = viewState.doctorPhoneNumberError?.getValue(),
        onPhoneNumberChanged = viewModel::phoneNumberChanged,
        onTellYourDoctorClicked = viewModel::onTellYourDoctorClicked,
        isNextButtonEnabled = viewState.nextEnabled,
        onNextButtonPressed = viewModel::nextClicked,
        analyticsTracker = analyticsTracker,
        origin = origin
    )
}

/**
 * Stateless layout: it holds no form state and shows exactly the values it is given, which lets
 * the preview and any caller supply fixed data.
 */
@Composable
fun DoctorSearchContent(
    listHeader: @Composable (ColumnScope.() -> Unit)? = null,
    doctorName: String,
    doctorNameError: String?,
    onDoctorNameChanged: (String) -> Unit,
    phoneNumber: String,
    phoneNumberError: String?,
    onPhoneNumberChanged: (String) -> Unit,
    onTellYourDoctorClicked: () -> Unit,
    isNextButtonEnabled: Boolean,
    onNextButtonPressed: () -> Unit,
    analyticsTracker: AnalyticsTracker? = null,
    origin: TransferFormOrigin? = null
) {
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // weight(1f) gives the scrolling column all height not used by the button, so the Continue
        // button stays pinned at the bottom while the fields scroll above it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(state = scrollState)
                .padding(horizontal = 24.dp, vertical = 32.dp)
        ) {
            // The optional header is drawn inside the scroll area, so it scrolls away with the
            // title and fields.
            listHeader?.let { it() }
            Text(
                text = stringResource(id = R.string.transfer_search_doctor),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h2.copy(color = MaterialTheme.colors.primary)
            )
            VerticalSpacer(12.dp)
            Text(
                text = stringResource(id = R.string.transfer_search_doctor_subtitle),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary)
            )
            VerticalSpacer(32.dp)
            // Focus analytics are tagged with a fixed field name; when origin is null, pagePath is
            // null as well.
            CapsuleAlternativeTextField(
                modifier = Modifier.fieldFocusedModifier(
                    fieldName = "doctorName",
                    pagePath = origin?.toAnalytics()?.getValue(),
                    analyticsTracker = analyticsTracker
                ),
                value = doctorName,
                onValueChange = onDoctorNameChanged,
                label = stringResource(id = R.string.doctor_name_input_label),
                leadingIconRes = R.drawable.ic_stethoscope,
                error = doctorNameError,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Words
                )
            )
            VerticalSpacer(32.dp)
            // The NumberPassword keyboard opens a digit-only pad, and maxLength limits the raw
            // text that can be entered. PhoneNumberVisualTransformation only changes how the
            // number is displayed, so onPhoneNumberChanged still receives the unformatted input.
            CapsuleAlternativeTextField(
                modifier = Modifier.fieldFocusedModifier(
                    fieldName = "doctorPhoneNumber",
                    pagePath = origin?.toAnalytics()?.getValue(),
                    analyticsTracker = analyticsTracker
                ),
                value = phoneNumber,
                onValueChange = onPhoneNumberChanged,
                label = stringResource(id = R.string.doctor_phone_number_input_label),
                leadingIconRes = R.drawable.ic_phone,
                error = phoneNumberError,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                maxLength = PhoneNumberUtils.PHONE_NUMBER_MAX_LENGTH,
                visualTransformation = PhoneNumberVisualTransformation()
            )
            VerticalSpacer(32.dp)
            if (origin != TransferFormOrigin.ONBOARDING) {
                CapsuleTooltipActionButton(
                    textRes = R.string.doctor_transfer_i_will_contact_them,
                    onTap = onTellYourDoctorClicked
                )
                VerticalSpacer(32.dp)
            }
        }
        // The button is placed outside the scrolling column, so it stays visible; it can be
        // pressed only while isNextButtonEnabled is true.
        CapsulePrimaryButton(
            modifier = Modifier.padding(24.dp),
            text = stringResource(R.string.continue_button),
            enabled = isNextButtonEnabled,
            onClick = onNextButtonPressed
        )
    }
}

/**
 * The preview uses empty fields, no errors and an enabled button. Origin and analyticsTracker are
 * left at null, so the tooltip action appears and no analytics are sent.
 */
@Preview
@Composable
private fun DoctorSearchContentPreview() {
    CapsuleTheme {
        DoctorSearchContent(
            listHeader = {},
            doctorName = "",
            doctorNameError = null,
            onDoctorNameChanged = {},
            phoneNumber = "",
            phoneNumberError = null,
            onPhoneNumberChanged = {},
            onTellYourDoctorClicked = {},
            isNextButtonEnabled = true,
            onNextButtonPressed = {}
        )
    }
}
