/*
 * Renders the onboarding email-collection screen as a stateless composable: every value shown
 * comes from EmailCollectionViewState, and every user action is forwarded through the callbacks
 * passed in. A scrolling Column stacks, in order, the header with its screen-level error, the
 * email field, the continue button and the terms label with links. UIText and resource-id values
 * in the state are turned into strings during composition. The two previews build their own view
 * state: one keeps it in local mutable state so typing works, the other is fixed and shows an
 * email error.
 */
package com.rennolin.capsule.ui.onboarding.emailcollection.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.design.system.components.textfield.CapsuleAlternativeTextField
import com.rennolin.capsule.design.system.components.textfield.CapsuleTextWithLinks
import com.rennolin.capsule.ui.onboarding.emailcollection.EmailCollectionViewState
import com.rennolin.capsule.ui.onboarding.utils.OnboardingHeader
import com.rennolin.capsule.ui.text.fieldFocusedModifier
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.api.data.utils.utils.getValue

// Exposes the terms label text color through semantics so it can be inspected.
val TextColor = SemanticsPropertyKey<Color>("ProgressColor")
/**
 * The delegated property writes the color under the TextColor key inside a semantics block;
 * TermsLabel sets it so tests can read the label's color from the semantics tree.
 */
var SemanticsPropertyReceiver.semanticTextColor by TextColor

@Composable
fun EmailCollectionContent(
    viewState: EmailCollectionViewState,
    onEmailChanged: (String) -> Unit,
    onContinueButtonClicked: () -> Unit,
    onUrlClicked: (String) -> Unit,
    onBackButtonClicked: () -> Unit,
    tracker: AnalyticsTracker? = null,
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolling content and
    // scrolls with it rather than staying fixed at the screen edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header receives the screen-level errorDisplayModel, which is a separate value from
        // the field-level email error passed to EmailInput below.
        OnboardingHeader(
            onBackButtonClicked = onBackButtonClicked,
            backButtonLabel = stringResource(R.string.delivery),
            error = viewState.errorDisplayModel,
            title = stringResource(R.string.email_collection_title),
            subtitle = stringResource(R.string.email_collection_subtitle),
        )

        VerticalSpacer(48.dp)

        // Null error values pass through as null thanks to the safe calls. A resource-keyed link
        // map such as {R.string.x to action} becomes {text of R.string.x to action} before it
        // reaches the field.
        EmailInput(
            email = viewState.email,
            onEmailChanged = onEmailChanged,
            showError = viewState.showEmailError,
            errorMessage = viewState.emailErrorMessageRes?.getValue(),
            errorMessageLinks = viewState.emailErrorMessageLinks?.entries?.associate {
                // stringResource can be called here because associate is inline, so the lambda
                // runs in the composable's own scope.
                stringResource(it.key) to it.value
            },
            onDone = onContinueButtonClicked,
            tracker = tracker,
        )

        VerticalSpacer(40.dp)

        // Whether the button is enabled is decided only by the view state; this composable applies
        // no check of its own.
        ContinueButton(onContinueButtonClicked, viewState.continueButtonEnabled)

        VerticalSpacer(36.dp)

        TermsLabel(onUrlClicked)
    }
}

/**
 * Maps each linked phrase to its URL. A tap on a link passes that URL string to onUrlClicked
 * rather than opening it here.
 */
@Composable
private fun TermsLabel(onUrlClicked: (String) -> Unit) {
    // The copy changes only the color, so the same color value styles the text and is published
    // through semantics.
    val labelStyle = MaterialTheme.typography.caption.copy(
        color = MaterialTheme.colors.descriptionText,
    )

    CapsuleTextWithLinks(
        text = stringResource(R.string.email_collection_terms),
        linkSpans = mapOf(
            stringResource(R.string.terms_of_service) to stringResource(R.string.terms_of_use_url_native),
            stringResource(R.string.privacy_policy) to stringResource(R.string.privacy_policy_url_native),
            stringResource(R.string.hipaa_policy) to stringResource(R.string.hipaa_policy_url_native),
        ),
        onLinkClicked = onUrlClicked,
        textStyle = labelStyle,
        modifier = Modifier.semantics {
            semanticTextColor = labelStyle.color
        },
    )
}

@Composable
private fun EmailInput(
    email: String,
    onEmailChanged: (String) -> Unit,
    showError: Boolean,
    errorMessage: String?,
    errorMessageLinks: Map<String, () -> Unit>?,
    onDone: () -> Unit,
    tracker: AnalyticsTracker?,
) {
    // The focus manager is read during composition so the Done action can clear focus before it
    // submits.
    val focusManager = LocalFocusManager.current
    // The keyboard's Done action calls the same continue callback as the button, without checking
    // continueButtonEnabled.
    CapsuleAlternativeTextField(
        value = email,
        onValueChange = onEmailChanged,
        label = stringResource(R.string.email),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                onDone()
            },
        ),
        error = errorMessage,
        errorMessageLinks = errorMessageLinks,
        modifier = Modifier.fieldFocusedModifier(
            fieldName = stringResource(R.string.email),
            pagePath = stringResource(R.string.get_started_page_path),
            analyticsTracker = tracker,
        ),
    )
}

@Composable
private fun ContinueButton(
    onContinueButtonClicked: () -> Unit,
    continueButtonEnabled: Boolean,
) {
    // The "ContinueButton" test tag lets UI tests find the button without matching on its
    // localized text.
    CapsulePrimaryButton(
        onClick = onContinueButtonClicked,
        text = stringResource(R.string.continue_button),
        modifier = Modifier.testTag("ContinueButton"),
        enabled = continueButtonEnabled,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun EmailCollectionContentPreview() {
    // Remembered mutable state stands in for a view model, so each edit copies the state with the
    // new email and the field shows what was typed.
    val viewStateHolder = remember {
        mutableStateOf(EmailCollectionViewState())
    }

    CapsuleTheme {
        Surface {
            EmailCollectionContent(
                viewState = viewStateHolder.value,
                onEmailChanged = { email ->
                    viewStateHolder.value = viewStateHolder.value.copy(email = email)
                },
                onContinueButtonClicked = { },
                onUrlClicked = { },
                onBackButtonClicked = { },
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun EmailCollectionContentErrorPreview() {
    // Only the email and the error resource are set; all other fields keep the defaults of
    // EmailCollectionViewState.
    val viewState = EmailCollectionViewState(
        email = "test.user@mail.example",
        emailErrorMessageRes = UIText.ResourceText(R.string.err_email_exists),
    )
    CapsuleTheme {
        Surface {
            EmailCollectionContent(
                viewState = viewState,
                onEmailChanged = { },
                onContinueButtonClicked = {},
                onUrlClicked = {},
                onBackButtonClicked = {},
            )
        }
    }
}
