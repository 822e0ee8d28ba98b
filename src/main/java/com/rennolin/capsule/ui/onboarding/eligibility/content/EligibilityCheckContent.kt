/*
 * Renders the zip-code eligibility step of onboarding with Jetpack Compose. A stateful entry point
 * collects the view model's view state. It forwards each state field and view-model method
 * reference into a stateless overload, so the layout holds no state beyond focus and scroll. The
 * stateless layout stacks three things inside one Box: a progress indicator, a scrolling column
 * with header, zip field and continue button, and an optional loading overlay. A private preview
 * feeds the stateless overload fixed sample values.
 */
package com.rennolin.capsule.ui.onboarding.eligibility.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.design.system.components.progress.CapsuleLinearStepIndicator
import com.rennolin.capsule.design.system.components.textfield.CapsuleAlternativeTextField
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.onboarding.eligibility.EligibilityCheckViewModel
import com.rennolin.capsule.ui.onboarding.utils.OnboardingHeader
import com.rennolin.capsule.ui.text.fieldFocusedModifier
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.api.data.utils.utils.getValue as getUITextValue

/**
 * Stateful overload: collectAsState turns viewState into Compose state, read through the delegated
 * uiState, so this recomposes whenever a new view state is emitted.
 */
@Composable
fun EligibilityCheckContent(
    viewModel: EligibilityCheckViewModel,
    onBackButtonClicked: () -> Unit,
    tracker: AnalyticsTracker? = null,
) {
    val uiState by viewModel.viewState.collectAsState()

    // The error and helper texts are resolved to plain strings through the aliased getValue before
    // they reach the field. The safe calls keep a null as null, so nothing is passed for that
    // slot.
    EligibilityCheckContent(
        onBackButtonClicked = onBackButtonClicked,
        onSignInButtonClicked = viewModel::signInClicked,
        isLoading = uiState.showLoading,
        zipCode = uiState.zipCode,
        zipCodeError = uiState.zipCodeError?.getUITextValue(),
        zipCodeHelperText = uiState.helperText?.getUITextValue(),
        zipCodeTrailingIconRes = uiState.trailingIconRes,
        onZipCodeChanged = viewModel::zipCodeChanged,
        error = uiState.errorDisplayModel,
        isContinueButtonEnabled = uiState.continueButtonEnabled,
        onContinueButtonClicked = viewModel::continueButtonClicked,
        tracker = tracker,
    )
}

/**
 * Stateless overload: every value and callback arrives as a parameter, which lets the preview
 * render it without a view model.
 */
@Composable
fun EligibilityCheckContent(
    onBackButtonClicked: () -> Unit,
    onSignInButtonClicked: () -> Unit,
    isLoading: Boolean,
    zipCode: String,
    zipCodeError: String?,
    zipCodeHelperText: String?,
    @DrawableRes zipCodeTrailingIconRes: Int?,
    onZipCodeChanged: (String) -> Unit,
    error: ErrorDisplayModel?,
    isContinueButtonEnabled: Boolean,
    onContinueButtonClicked: () -> Unit,
    tracker: AnalyticsTracker? = null,
) {
    // Box draws its children in order, so later children sit on top of earlier ones. The loading
    // screen, added last, covers both the indicator and the form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        // Fixed at a quarter (0.25) of the indicator's range for this step.
        CapsuleLinearStepIndicator(
            progress = 1f / 4f,
        )

        // Padding is applied before verticalScroll, so the 24 dp side insets and 32 dp top and
        // bottom insets stay in place while only the content inside them scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 24.dp,
                    vertical = 32.dp,
                )
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OnboardingHeader(
                onBackButtonClicked = onBackButtonClicked,
                stringResource(R.string.home),
                error = error,
                title = stringResource(R.string.eligibility_check_title),
                subtitle = stringResource(R.string.eligibility_check_subtitle),
            )

            VerticalSpacer(height = 48.dp)

            // Read during composition so the keyboard's Done action can clear focus later from
            // inside a callback.
            val focusManager = LocalFocusManager.current

            // The focus modifier receives the possibly null tracker along with the field-name and
            // page-path strings. On Done, focus is cleared first, which dismisses the keyboard,
            // and then the same continue handler as the button runs.
            CapsuleAlternativeTextField(
                modifier = Modifier.fieldFocusedModifier(
                    fieldName = 
                        stringResource(R.string.onboarding_zip_code_field_name),
                    pagePath = stringResource(R.string.get_started_page_path),
                    analyticsTracker = tracker,
                ),
                value = zipCode,
                onValueChange = onZipCodeChanged,
                placeholder = stringResource(R.string.zip_code_placeholder),
                // The label only appears once something has been typed
                label = if (zipCode.isEmpty()) {
                    ""
                } else {
                    stringResource(R.string.zip_code)
                },
                helperText = zipCodeHelperText,
                maxLength = 5,
                error = zipCodeError,
                trailingIconRes = zipCodeTrailingIconRes,
                leadingIconRes = R.drawable.ic_search,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        onContinueButtonClicked()
                    },
                ),
            )

            VerticalSpacer(height = 48.dp)

            // Enabled state comes straight from the caller, while the click goes to the same
            // handler the keyboard Done action invokes.
            CapsulePrimaryButton(
                text = stringResource(R.string.continue_button),
                enabled = isContinueButtonEnabled,
                onClick = onContinueButtonClicked,
            )
        }

        // The overlay is shown only while loading; the form underneath stays composed and keeps
        // its entered zip code.
        if (isLoading) {
            LoadingScreen()
        }
    }
}

/**
 * Sample state: a complete five-digit zip with a check trailing icon, helper text and no error.
 * The tracker is left at its null default.
 */
@Composable
@PreviewScreenSizes
@Preview
private fun EligibilityCheckPreview() {
    CapsuleTheme {
        EligibilityCheckContent(
            onBackButtonClicked = {},
            onSignInButtonClicked = {},
            isLoading = false,
            zipCode = "90001",
            zipCodeError = null,
            zipCodeHelperText = "Didn't include +1-xxx code",
            zipCodeTrailingIconRes = R.drawable.ic_check_circle,
            onZipCodeChanged = {},
            error = null,
            onContinueButtonClicked = {},
            isContinueButtonEnabled = true,
        )
    }
}
