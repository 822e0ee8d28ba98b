/*
 * Shows the multi-factor help screen as a modal bottom sheet that opens fully expanded, with a
 * header, phone and email links, and a Done button. The phone and email links pass their string to
 * the caller's callbacks. Both the top-bar button and Done only animate the sheet to hidden from a
 * coroutine in the composition's scope. A LaunchedEffect then watches the sheet's settled value
 * and reports dismissal through onDismiss, so every way of closing runs through the sheet state
 * first.
 */
package com.rennolin.capsule.ui.mfa.help.content

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.capsuleLightColors
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.rennolin.capsule.ui.text.CapsuleTextWithLinks
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MFAHelpContent(
    onDismiss: () -> Unit,
    callClicked: (String) -> Unit,
    emailClicked: (String) -> Unit
) {

    // remember returns its block's last expression, so only the 300 ms tween is kept and reused
    // across recompositions as the sheet's animation spec.
    val spec = remember {
        // The Animatable is created but not kept; only the tween spec is remembered.
        Animatable(0f)
        TweenSpec<Float>(durationMillis = 300)
    }

    // Starting at Expanded shows the sheet open on first composition; hide() later animates it to
    // Hidden using the tween above.
    val helpModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        animationSpec = spec
    )

    val scope = rememberCoroutineScope()

    ModalBottomSheetLayout(
        sheetContent = {
            Column(modifier = Modifier.fillMaxSize()) {
                // Closing only hides the sheet here; onDismiss is called by the effect below once
                // Hidden is reached, not directly by this button.
                TopBar(onDismiss = {
                    scope.launch {
                        helpModalBottomSheetState.hide()
                    }
                })
                Column(
                    modifier = Modifier.padding(horizontal = 40.dp)
                ) {
                    Text(
                        modifier = Modifier.padding(top = 32.dp),
                        text = stringResource(R.string.mfa_help_header),
                        style = capsuleTypography.h1,
                        color = capsuleLightColors.primary
                    )

                    Text(
                        modifier = Modifier.padding(top = 12.dp),
                        text = stringResource(R.string.mfa_help_were_here_to_help),
                        color = capsuleLightColors.primary
                    )

                    val phoneNumber = stringResource(R.string.mfa_help_phone_number)
                    val callText = stringResource(R.string.mfa_help_call)
                    // The number is both key and value in linkSpans, so whichever one the link
                    // reports, callClicked receives the phone number string.
                    CapsuleTextWithLinks(
                        text = callText,
                        linkSpans = mapOf(phoneNumber to phoneNumber),
                        onLinkClicked = { callClicked(it) },
                        textStyle = capsuleTypography.body1.copy(color = capsuleLightColors.primary),
                        modifier = Modifier.padding(top = 40.dp)
                    )

                    val emailAddress = stringResource(R.string.mfa_help_email_address)
                    val emailText = stringResource(R.string.mfa_help_email)
                    // Same pattern as the phone link: the email address is key and value, so
                    // emailClicked gets the address itself.
                    CapsuleTextWithLinks(
                        text = emailText,
                        linkSpans = mapOf(emailAddress to emailAddress),
                        onLinkClicked = { emailClicked(it) },
                        textStyle = capsuleTypography.body1.copy(color = capsuleLightColors.primary),
                        modifier = Modifier.padding(top = 16.dp)
                    )

                    // The weighted spacer takes whatever height the column has left, placing the
                    // Done button after all the text.
                    Spacer(modifier = Modifier.weight(1f))
                    CapsuleOutlinedButton(
                        text = stringResource(R.string.done),
                        size = ButtonSize.MEDIUM,
                        onClick = {
                            scope.launch {
                                helpModalBottomSheetState.hide()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 36.dp)
                    )
                }
            }
        },
        sheetState = helpModalBottomSheetState,
        content = {}
    )

    // Keyed on currentValue, the effect restarts on each change. The first value is Expanded, so
    // onDismiss does not fire at launch; after hide() settles, the value becomes Hidden and
    // onDismiss runs once for that change.
    LaunchedEffect(helpModalBottomSheetState.currentValue) {
        if (helpModalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onDismiss()
        }
    }
}

/**
 * Draws a top app bar with an empty title and no actions, showing only a navigation button that
 * calls onDismiss.
 */
@Composable
private fun TopBar(
    onDismiss: () -> Unit
) {
    TopAppBar(title = {}, navigationIcon = {
        IconButton(onClick = {
            onDismiss()
        }) {
            ComposableSingletonsMFAHelpContent.lambda3()
        }
    }, backgroundColor = capsuleLightColors.background, actions = {})
}
