/*
 * Builds an early-access signup screen in Compose. A stateful entry point collects the view
 * model's state and passes plain values and callbacks to a stateless layout. That layout draws a
 * progress bar, a header showing the zip code, an email field, a submit button, a second back
 * action and a terms label with links. Email edits, submits and link clicks go back to the view
 * model, and both back actions go to the caller's callback. A loading overlay covers the form
 * while the state asks for it.
 */
package com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.design.system.components.buttons.CapsuleTextButton
import com.rennolin.capsule.design.system.components.progress.CapsuleLinearStepIndicator
import com.rennolin.capsule.design.system.components.textfield.CapsuleAlternativeTextField
import com.rennolin.capsule.design.system.components.textfield.CapsuleTextWithLinks
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess.EarlyAccessViewModel
import com.rennolin.capsule.ui.onboarding.emailcollection.content.semanticTextColor
import com.rennolin.capsule.ui.onboarding.utils.OnboardingHeader
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.api.data.utils.utils.getValue as getUITextValue

/**
 * Stateful overload that connects the view model to the stateless layout; the caller supplies only
 * the back navigation.
 */
@Composable
fun EarlyAccessContent(
    viewModel: EarlyAccessViewModel,
    onBackButtonClicked: () -> Unit
) {
    // The `by` delegate reads the current state value, so each emission of viewState recomposes
    // this function with fresh fields.
    val state by viewModel.viewState.collectAsState()
    // The safe call keeps a null emailError as null, which the text field receives as having no
    // error; a present error is turned into display text here.
    EarlyAccessContent(
        isLoading = state.showLoading,
        zipCode = state.zipCode,
        email = state.email,
        emailError = state.emailError?.getUITextValue(),
        onEmailChanged = viewModel::emailChanged,
        onSubmitButtonClicked = viewModel::submitButtonClicked,
        onUrlClicked = viewModel::openWebView,
        onBackButtonClicked = onBackButtonClicked
    )
}

/**
 * Stateless overload that holds no state except the scroll position, so it can run with fixed
 * values, as the preview does.
 */
@Composable
fun EarlyAccessContent(
    isLoading: Boolean,
    zipCode: String,
    email: String,
    emailError: String?,
    onEmailChanged: (String) -> Unit,
    onSubmitButtonClicked: () -> Unit,
    onUrlClicked: (String) -> Unit,
    onBackButtonClicked: () -> Unit
){
    // A Box lets the loading overlay stack on top of the form. The scroll modifier applies to the
    // whole box, so a long form scrolls on small screens.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart
    ){
        // The progress value is fixed at 0.5f, so the indicator always shows half of the flow as
        // done on this screen.
        CapsuleLinearStepIndicator(progress = 0.5f)
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The subtitle resource takes zipCode as its format argument, so the entered code
            // appears in the text.
            OnboardingHeader(
                onBackButtonClicked = onBackButtonClicked,
                title = stringResource(id = R.string.early_access_title),
                subtitle = stringResource(id = R.string.early_access_subtitle, zipCode)
            )
            VerticalSpacer(48.dp)
            // The keyboard's Done action calls the same submit callback as the primary button, so
            // both paths behave the same.
            CapsuleAlternativeTextField(
                label = stringResource(id = R.string.email),
                value = email,
                onValueChange = onEmailChanged,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { onSubmitButtonClicked() }),
                error = emailError
            )
            VerticalSpacer(48.dp)
            CapsulePrimaryButton(
                text = stringResource(id = R.string.notify_me),
                onClick = onSubmitButtonClicked
            )
            VerticalSpacer(16.dp)
            // This button reuses onBackButtonClicked, so it navigates exactly like the header's
            // back arrow.
            CapsuleTextButton(
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.MEDIUM,
                text = stringResource(id = R.string.try_another_zip_code),
                onClick = onBackButtonClicked
            )
            VerticalSpacer(32.dp)
            TermsLabel(
                onUrlClicked = onUrlClicked
            )
        }
        // The overlay is declared last so it is drawn above the column, and it appears only while
        // isLoading is true.
        if (isLoading) {
            LoadingScreen()
        }
    }

}

/**
 * Builds the terms caption. Each map key is link text and each value is the URL passed to
 * onUrlClicked. With mapOf, if two keys were equal, only the last pair would be kept.
 */
@Composable
private fun TermsLabel(onUrlClicked: (String) -> Unit) {
    val textStyle = MaterialTheme.typography.caption.copy(
        color = MaterialTheme.colors.descriptionText
    )
    CapsuleTextWithLinks(
        text = stringResource(id = R.string.email_collection_terms_early_access),
        linkSpans = mapOf(
            stringResource(id = R.string.terms_of_service) to stringResource(id = R.string.terms_of_use_url_native),
            stringResource(id = R.string.privacy_policy) to stringResource(id = R.string.privacy_policy_url_native),
            stringResource(id = R.string.hipaa_policy) to stringResource(id = R.string.hipaa_policy_url_native)
        ),
        onLinkClicked = onUrlClicked,
        textStyle = textStyle,
        modifier = Modifier.semantics {
            // Records the caption color in the semantics tree. It is taken from the same
            // textStyle, so it always matches the color that is drawn.
            semanticTextColor = textStyle.color
        }
    )
}

/**
 * Preview that renders the layout with a sample zip code, an empty email and no error.
 */
@Composable
@Preview
private fun EarlyAccessContentPreview() {
    CapsuleTheme {
        EarlyAccessContent(
            isLoading = false,
            zipCode = "12345",
            email = "",
            emailError = null,
            onEmailChanged = {},
            onSubmitButtonClicked = {},
            onUrlClicked = {},
            onBackButtonClicked = {}
        )
    }
}
