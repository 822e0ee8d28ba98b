/*
 * Lays out a pharmacy search screen in one ConstraintLayout. It has a name search field pinned to
 * the top, a block of name and phone fields also pinned to the top, a results list stretched below
 * the search field, and a continue button pinned to the bottom. The caller owns all state: this
 * composable forwards text, focus, selection and coordinate callbacks to its children and places
 * and shows them from the flags it is given. The list's bottom anchor and margin depend on whether
 * a non-fallback pharmacy is selected and whether the button is shown.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.utils.copy
import com.rennolin.capsule.design.system.utils.isVisible
import com.rennolin.capsule.ui.text.fieldFocusedModifier
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.module.analytic.analytics.AnalyticsTracker
import com.module.core.models.LatLng
import com.module.core.models.PharmacySearchResult

/**
 * The visibility flags are applied independently, and the search field and phone fields both link
 * to the parent top. The results list takes its visibility from showPharmacyPhoneInput, not from a
 * dedicated results flag.
 */
@Composable
fun PharmacySearchBody(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pharmacyName: String,
    pharmacyNameError: String?,
    onPharmacyNameChanged: (String) -> Unit,
    onPharmacyNameFocusChanged: (FocusState) -> Unit = {},
    pharmacyPhoneNumber: String,
    pharmacyPhoneNumberError: String?,
    showPharmacyPhoneInput: Boolean,
    onPharmacyPhoneChanged: (String) -> Unit,
    searchResults: List<PharmacySearchResult>,
    onSearchResultClicked: (PharmacySearchResult) -> Unit,
    updateSearchCoordinates: (LatLng?) -> Unit,
    selectedSearchResult: PharmacySearchResult?,
    @StringRes nextButtonTextRes: Int = R.string.continue_button,
    nextButtonEnabled: Boolean,
    onNextButtonClicked: () -> Unit,
    analyticsTracker: AnalyticsTracker?,
    origin: TransferFormOrigin?,
    isSearchInputFieldVisible: Boolean,
    isSearchResultsVisible: Boolean,
    isPharmacyPhoneNumberFieldsVisible: Boolean,
    isContinueButtonVisible: Boolean
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize(),
    ) {
        val (searchInputField, pharmacyPhoneNumberFields, searchResultsList, continueButton) = createRefs()

        // The bottom padding is dropped so the search field keeps the caller's top and side insets
        // without adding space above the list, which is already placed 20.dp below the field.
        val validButtomPadding = contentPadding.copy(
            bottom = 0.dp
        )

        val searchInputModifier = Modifier
            .padding(paddingValues = validButtomPadding)
            .constrainAs(searchInputField) {
                top.linkTo(parent.top)
                width = Dimension.matchParent
                isVisible = isSearchInputFieldVisible
            }
            .fieldFocusedModifier(
                fieldName = "pharmacyName",
                pagePath = if (origin == TransferFormOrigin.ONBOARDING) {
                    stringResource(R.string.get_started_page_path)
                } else {
                    stringResource(R.string.transfer_analytics_page_path)
                },
                analyticsTracker = analyticsTracker,
            )

        PharmacySearchInputField(
            modifier = searchInputModifier,
            text = pharmacyName,
            onTextChanged = onPharmacyNameChanged,
            onFocusChanged = onPharmacyNameFocusChanged,
            labelRes = R.string.pharmacy_name_input_label,
            helperRes = R.string.pharmacy_name_input_helper,
            error = pharmacyNameError
        )

        // The caller's top padding is replaced with a fixed 32.dp, while the side and bottom
        // insets are kept.
        val validPhonePadding = contentPadding.copy(
            top = 32.dp
        )

        val pharmacyPhoneNumberFieldsModifier = Modifier
            .padding(paddingValues = validPhonePadding)
            .constrainAs(pharmacyPhoneNumberFields) {
                top.linkTo(parent.top)
                width = Dimension.matchParent
                isVisible = isPharmacyPhoneNumberFieldsVisible
            }

        PharmacyPhoneNumberFields(
            modifier = pharmacyPhoneNumberFieldsModifier,
            pharmacyName = pharmacyName,
            pharmacyNameError = pharmacyNameError,
            onPharmacyNameChanged = onPharmacyNameChanged,
            onPharmacyNameFocusChanged = onPharmacyNameFocusChanged,
            pharmacyPhoneNumber = pharmacyPhoneNumber,
            pharmacyPhoneNumberError = pharmacyPhoneNumberError,
            onPharmacyPhoneNumberChanged = onPharmacyPhoneChanged,
            analyticsTracker = analyticsTracker,
            origin = origin
        )

        val searchResultsListModifier = Modifier
            .constrainAs(searchResultsList) {
                // A real (non-fallback) pharmacy is selected
                val hasSelectedPharmacy =
                    selectedSearchResult != null && !selectedSearchResult.isFallbackOption

                // Worked cases: with no selection and the button shown, the list ends at the
                // button's top with a 0.dp margin. With no selection and the button hidden, it
                // ends at the parent bottom with a 20.dp margin. With a real selection, it ends at
                // the parent bottom with a 0.dp margin whether or not the button shows.
                val searchResultsListBottom = if (!hasSelectedPharmacy && isContinueButtonVisible) {
                    continueButton.top
                } else {
                    parent.bottom
                }

                val searchResultsListBottomMargin = if (!hasSelectedPharmacy && !isContinueButtonVisible) {
                    20.dp
                } else {
                    0.dp
                }

                // Because the height fills the constraints, the list's height is the space from
                // 20.dp below the search field's bottom down to the chosen bottom anchor, minus
                // the bottom margin.
                linkTo(
                    top = searchInputField.bottom,
                    bottom = searchResultsListBottom,
                    topMargin = 20.dp,
                    bottomMargin = searchResultsListBottomMargin
                )
                height = Dimension.fillToConstraints
                width = Dimension.matchParent
                isVisible = !showPharmacyPhoneInput
            }

        // The top padding is zeroed because the constraint's 20.dp top margin already separates
        // the list from the field. The side and bottom insets are handed to the list as its
        // content padding.
        val searchResultsListPadding = contentPadding.copy(
            top = 0.dp
        )

        PharmacySearchResults(
            modifier = searchResultsListModifier,
            contentPadding = searchResultsListPadding,
            results = searchResults,
            onSearchResultClicked = onSearchResultClicked,
            selectedSearchResult = selectedSearchResult,
            updateSearchCoordinates = updateSearchCoordinates
        )

        // The button keeps the caller's side and bottom insets, with 16.dp of top spacing above
        // it.
        val buttonValidPadding = contentPadding.copy(
            top = 16.dp
        )

        val buttonModifier = Modifier
            .padding(paddingValues = buttonValidPadding)
            .constrainAs(continueButton) {
                bottom.linkTo(parent.bottom)
                width = Dimension.matchParent
                isVisible = isContinueButtonVisible
            }

        ContinueButton(
            modifier = buttonModifier,
            textRes = nextButtonTextRes,
            enabled = nextButtonEnabled,
            onClick = onNextButtonClicked
        )
    }
}

/**
 * The preview renders only the theme wrapper with no content inside it.
 */
@Preview
@Composable
fun PharmacySearchBodyPreview() {
    CapsuleTheme {
    }
}
