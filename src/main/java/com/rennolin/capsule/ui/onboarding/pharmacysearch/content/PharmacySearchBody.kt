/*
 * Lays out the pharmacy search onboarding screen in a ConstraintLayout. A name and zip code row is
 * pinned to the top and a continue button to the bottom. The slot between them shows either a
 * phone number field or the search results list, chosen by showPharmacyPhoneInput. All state is
 * hoisted: values arrive as parameters, and every edit, focus change and click goes back out
 * through callbacks, so the caller owns the text, the selection and whether the button is enabled.
 * Three previews render the body with an empty result list, two in results mode and one in phone
 * mode.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.utils.PhoneNumberUtils
import com.rennolin.capsule.design.system.utils.copy
import com.rennolin.capsule.design.system.utils.isVisible
import com.rennolin.capsule.ui.text.CapsuleTextField
import com.rennolin.capsule.ui.text.PhoneNumberVisualTransformation
import com.module.analytic.analytics.AnalyticsTracker
import com.module.core.models.PharmacySearchResult

/**
 * contentPadding is reapplied to each child with one edge overridden, so stacked children get a
 * fixed 16dp gap or none instead of repeating the caller's padding between them. analyticsTracker
 * is nullable and is only forwarded to PharmacyZipCodeRow; the previews pass null.
 */
@Composable
fun PharmacySearchBody(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),

    pharmacyName: String,
    onPharmacyNameChanged: (String) -> Unit,
    onPharmacyNameFocusChanged: (FocusState) -> Unit = {},

    zipCode: String,
    onZipCodeChanged: (String) -> Unit,
    onZipCodeFocusChanged: (FocusState) -> Unit = {},

    pharmacyPhoneNumber: String,
    showPharmacyPhoneInput: Boolean,
    onPharmacyPhoneChanged: (String) -> Unit,

    // Results
    searchResults: List<PharmacySearchResult>,
    onSearchResultClicked: (PharmacySearchResult) -> Unit,

    selectedSearchResult: PharmacySearchResult?,

    @StringRes
    continueButtonTextRes: Int = R.string.continue_button,
    continueButtonEnabled: Boolean,
    onContinueButtonClicked: () -> Unit,

    analyticsTracker: AnalyticsTracker?
) {
    // Read here, outside the ConstraintLayout content, so the result click handler below can clear
    // focus when a result is picked.
    val focusManager = LocalFocusManager.current

    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
    ) {
        // The phone field and the results section both link to the zipCodeRow bottom and the
        // buttonRef top, so they share one slot, and their visibility flags are opposites so only
        // one shows at a time.
        val (zipCodeRow, pharmacyNumber, searchResultsSection, buttonRef) = createRefs()

        // The bottom padding is replaced with 16dp, giving a fixed gap under the row whatever
        // bottom padding the caller passed.
        val zipCodeRowModifier = Modifier
            .padding(contentPadding.copy(bottom = 16.dp))
            .constrainAs(zipCodeRow) {
                top.linkTo(parent.top)
                width = Dimension.matchParent
            }

        PharmacyZipCodeRow(
            modifier = zipCodeRowModifier,
            pharmacyName = pharmacyName,
            onPharmacyNameChanged = onPharmacyNameChanged,
            onPharmacyNameFocusChanged = onPharmacyNameFocusChanged,
            zipCode = zipCode,
            onZipCodeChanged = onZipCodeChanged,
            onZipCodeFocusChanged = onZipCodeFocusChanged,
            tracker = analyticsTracker
        )

        CapsuleTextField(
            text = pharmacyPhoneNumber,
            onTextChanged = onPharmacyPhoneChanged,
            modifier = Modifier
                .padding(contentPadding.copy(top = 0.dp))
                .constrainAs(pharmacyNumber) {
                    // A bias of 0f pins the field to the top of the space between the row and the
                    // button instead of centring it there, while it keeps its own height.
                    linkTo(top = zipCodeRow.bottom, bottom = buttonRef.top, bias = 0f)
                    width = Dimension.matchParent
                    // Visibility is set through the imported isVisible extension and is the
                    // inverse of the results section's flag, so switching showPharmacyPhoneInput
                    // swaps the two.
                    this.isVisible = showPharmacyPhoneInput
                }
                .testTag("showPharmacyPhoneInput"),
            labelText = stringResource(R.string.phone_number),
            visualTransformation = PhoneNumberVisualTransformation(),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Phone
            ),
            maxLength = PhoneNumberUtils.PHONE_NUMBER_MAX_LENGTH,
        )
        // Result clicks clear focus first, so a text field being edited loses focus before the
        // caller handles the chosen result.
        PharmacySearchResults(
            modifier = Modifier.constrainAs(searchResultsSection) {
                linkTo(top = zipCodeRow.bottom, bottom = buttonRef.top)
                // fillToConstraints makes the list's height the space left between the row and the
                // button rather than its content height.
                height = Dimension.fillToConstraints
                width = Dimension.matchParent
                this.isVisible = !showPharmacyPhoneInput
            },
            contentPadding = contentPadding.copy(top = 0.dp),
            results = searchResults,
            onSearchResultClicked = {
                focusManager.clearFocus()
                onSearchResultClicked(it)
            },
            selectedSearchResult = selectedSearchResult
        )

        // The top padding is replaced with 16dp for a fixed gap above the button. The button links
        // only to the parent bottom; the middle section's link to its top keeps the content above
        // it.
        val buttonModifier = Modifier
            .padding(contentPadding.copy(top = 16.dp))
            .constrainAs(buttonRef) {
                bottom.linkTo(parent.bottom)
                width = Dimension.matchParent
            }

        // Enabled state comes only from continueButtonEnabled; the body does not inspect the
        // entered fields itself.
        ContinueButton(
            modifier = buttonModifier,
            textRes = continueButtonTextRes,
            enabled = continueButtonEnabled,
            onClick = onContinueButtonClicked
        )
    }
}

/**
 * Results mode with an empty list and the submit_pharmacy_button label.
 */
@Preview(device = Devices.PIXEL_XL)
@Composable
fun PharmacySearchBodySearchEditPreview() {
    CapsuleTheme {
        PharmacySearchBody(
            pharmacyName = "Kroger",
            onPharmacyNameChanged = { },

            zipCode = "10023",
            onZipCodeChanged = { },

            pharmacyPhoneNumber = "",
            showPharmacyPhoneInput = false,
            onPharmacyPhoneChanged = { },

            searchResults = listOf(),
            onSearchResultClicked = {},

            selectedSearchResult = null,

            continueButtonTextRes = R.string.submit_pharmacy_button,
            continueButtonEnabled = true,
            onContinueButtonClicked = {},

            analyticsTracker = null
        )
    }
}

/**
 * Same inputs as the preview above except the default continue_button label.
 */
@Preview(device = Devices.PIXEL_XL)
@Composable
fun PharmacySearchBodySearchResultsPreview() {
    CapsuleTheme {
        PharmacySearchBody(
            pharmacyName = "Kroger",
            onPharmacyNameChanged = { },

            zipCode = "10023",
            onZipCodeChanged = { },

            pharmacyPhoneNumber = "",
            showPharmacyPhoneInput = false,
            onPharmacyPhoneChanged = { },

            searchResults = listOf(),
            onSearchResultClicked = {},

            selectedSearchResult = null,

            continueButtonTextRes = R.string.continue_button,
            continueButtonEnabled = true,
            onContinueButtonClicked = {},

            analyticsTracker = null
        )
    }
}

// Sample Error Content = Phone number
@Preview(device = Devices.PIXEL_XL)
@Composable
fun PharmacySearchBodyPhoneNumberPreview() {
    // Phone mode with an empty number and the continue button disabled.
    CapsuleTheme {
        PharmacySearchBody(
            pharmacyName = "Kroger",
            onPharmacyNameChanged = { },

            zipCode = "10023",
            onZipCodeChanged = { },

            pharmacyPhoneNumber = "",
            showPharmacyPhoneInput = true,
            onPharmacyPhoneChanged = { },

            searchResults = listOf(),
            onSearchResultClicked = {},

            selectedSearchResult = null,

            continueButtonTextRes = R.string.submit_pharmacy_button,
            continueButtonEnabled = false,
            onContinueButtonClicked = {},

            analyticsTracker = null
        )
    }
}
