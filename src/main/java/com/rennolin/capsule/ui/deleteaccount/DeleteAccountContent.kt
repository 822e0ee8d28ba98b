/*
 * Builds the delete-account confirmation screen as a stateless Compose layout. It shows a top bar
 * with a back action and a divider, then a scrollable body with a heading, a subtitle, a caption
 * with two tappable links, and the confirm and cancel buttons. Every user action goes back up
 * through lambda parameters, so the caller owns navigation, opening links and the deletion itself.
 * DeleteAccountContent stacks the app bar over the body, and the body splits into a text group and
 * an action group.
 */
package com.rennolin.capsule.ui.deleteaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.appbar.CapsuleCenteredTopBar
import com.rennolin.capsule.design.system.components.appbar.TopBarAction
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleButtonColors
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.design.system.components.textfield.CapsuleTextWithLinks

/**
 * Public entry point that only routes the callbacks: onBack goes to the app bar alone, and the
 * other four are passed unchanged to the body.
 */
@Composable
fun DeleteAccountContent(
    onBack: () -> Unit,
    onUrlClicked: (String) -> Unit,
    onEmailClicked: (String) -> Unit,
    onDeleteAccount: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(Color.White),
    ) {
        DeleteAccountAppBar(onBack)

        Divider(color = CapsuleColorPalette.green10)

        DeleteAccountBody(
            onUrlClicked = onUrlClicked,
            onEmailClicked = onEmailClicked,
            onDeleteAccount = onDeleteAccount,
            onCancel = onCancel,
        )
    }
}

@Composable
private fun DeleteAccountAppBar(
    onBack: () -> Unit,
) {
    CapsuleCenteredTopBar(
        title = stringResource(R.string.delete_account),
        leadingIcon = TopBarAction(
            iconRes = R.drawable.ic_back_arrow,
            onClick = onBack,
        ),
        backgroundColor = Color.White,
    )
}

@Composable
private fun DeleteAccountBody(
    onUrlClicked: (String) -> Unit,
    onEmailClicked: (String) -> Unit,
    onDeleteAccount: () -> Unit,
    onCancel: () -> Unit,
) {
    // Padding comes before verticalScroll, so the 24dp inset stays fixed around the viewport while
    // the text and buttons scroll inside it together.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(CONTENT_PADDING)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            Text(
                text = stringResource(R.string.delete_account_title),
                modifier = Modifier.fillMaxWidth(),
                color = CapsuleColorPalette.blue50,
                style = CapsuleTypography.heading2,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.delete_account_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = CapsuleColorPalette.blue50,
                style = CapsuleTypography.body,
            )

            Spacer(modifier = Modifier.height(SECTION_SPACING))

            DeleteAccountNote(
                onUrlClicked = onUrlClicked,
                onEmailClicked = onEmailClicked,
            )

            // This trailing spacer sits inside the text group, so the caption always keeps at
            // least 24dp of space above the buttons.
            Spacer(modifier = Modifier.height(24.dp))
        }

        DeleteAccountActions(
            onDeleteAccount = onDeleteAccount,
            onCancel = onCancel,
        )
    }
}

@Composable
private fun DeleteAccountNote(
    onUrlClicked: (String) -> Unit,
    onEmailClicked: (String) -> Unit,
) {
    // Both values are resolved here, during composition, so the click lambdas below capture plain
    // strings rather than reading resources when tapped.
    val privacyPolicyUrl = stringResource(R.string.privacy_policy_url_native)
    val privacyContactEmail = stringResource(R.string.privacy_contact_email)

    // The keys are the visible link texts: the privacy policy label, and the contact email address
    // standing as its own label. If both strings were equal, mapOf would keep only the later
    // entry, so both links would send the email. A tag that is missing from the map does nothing,
    // because the lookup is null-safe.
    val links = mapOf(
        stringResource(R.string.privacy_policy) to { onUrlClicked(privacyPolicyUrl) },
        privacyContactEmail to { onEmailClicked(privacyContactEmail) },
    )

    // Each link is tagged with its own display text, which is used to look up its action on click.
    CapsuleTextWithLinks(
        text = stringResource(R.string.delete_account_caption),
        linkSpans = links.mapValues { (key, _) -> key },
        onLinkClicked = { links[it]?.invoke() },
        textStyle = MaterialTheme.typography.caption.copy(
            color = CapsuleColorPalette.grey50,
        ),
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun DeleteAccountActions(
    onDeleteAccount: () -> Unit,
    onCancel: () -> Unit,
) {
    Column {
        // The destructive action reuses the primary button style with a red background. Its test
        // tag gives UI tests a handle that does not depend on the localized label.
        CapsulePrimaryButton(
            onClick = onDeleteAccount,
            text = stringResource(R.string.delete_account),
            modifier = Modifier
                .testTag("ConfirmButton")
                .fillMaxWidth(),
            colors = CapsuleButtonColors.primaryButtonColors(
                backgroundColor = CapsuleColorPalette.red60,
            ),
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Cancel is the outlined, medium-size button, which sets it apart from the red confirm
        // action above it.
        CapsuleOutlinedButton(
            onClick = onCancel,
            text = stringResource(R.string.delete_account_cancel_button),
            modifier = Modifier
                .testTag("CancelButton")
                .fillMaxWidth(),
            size = ButtonSize.MEDIUM,
        )
    }
}

/**
 * Renders the screen inside CapsuleTheme with no-op callbacks, so no navigation or deletion can
 * happen in the preview.
 */
@Preview
@Composable
fun DeleteAccountPreview() {
    CapsuleTheme {
        DeleteAccountContent(
            onBack = {},
            onUrlClicked = {},
            onEmailClicked = {},
            onDeleteAccount = {},
            onCancel = {},
        )
    }
}

/**
 * These are shared with the body layout: CONTENT_PADDING insets all four sides, and
 * SECTION_SPACING separates the subtitle from the caption.
 */
private val CONTENT_PADDING = 24.dp
private val SECTION_SPACING = 32.dp
