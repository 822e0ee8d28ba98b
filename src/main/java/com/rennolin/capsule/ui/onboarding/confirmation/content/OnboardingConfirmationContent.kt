/*
 * Renders the onboarding confirmation screen as one scrolling column whose content is driven
 * entirely by the view state. The order is title, an optional subtitle, instructions, a divider,
 * an optional medication list, a primary button and an optional secondary button. Taps on
 * instruction annotations go to the chat callback. Button taps report the button type held in the
 * view state, so the caller decides what each button does. The file also declares a semantics key
 * for a Color, and two previews that build view states from factory methods.
 */
package com.rennolin.capsule.ui.onboarding.confirmation.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.design.system.components.buttons.CapsuleTextButton
import com.rennolin.capsule.ui.onboarding.confirmation.OnboardingConfirmationButtonType
import com.rennolin.capsule.ui.onboarding.confirmation.OnboardingConfirmationViewState
import com.module.api.data.utils.utils.getValue
import com.module.core.models.TransferFormType

/**
 * Stateless: every visibility choice and every string comes from viewState, and the only outputs
 * are the two callbacks.
 */
@Composable
fun OnboardingConfirmationContent(
    viewState: OnboardingConfirmationViewState,
    onChatAnnotationClicked: () -> Unit,
    onButtonClicked: (type: OnboardingConfirmationButtonType) -> Unit
) {
    // PaddingValues(24.dp, 48.dp) means 24dp on the left and right and 48dp on the top and bottom.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(24.dp, 48.dp)
    ) {
        item {
            Text(
                text = viewState.titleTextRes.getValue(),
                style = MaterialTheme.typography.h2,
                color = MaterialTheme.colors.primary
            )
        }
        // The 12dp spacer and the subtitle are added together, so hiding the subtitle removes
        // both. A null subtitleTextRes still renders, as empty text.
        if (viewState.showSubtitle) {
            item { Spacer(modifier = Modifier.height(12.dp)) }
            item {
                Text(
                    modifier = Modifier.testTag("ConfirmationSubtitle"),
                    text = viewState.subtitleTextRes?.getValue() ?: "",
                    style = MaterialTheme.typography.body1,
                    color = CapsuleColorPalette.grey50
                )
            }
        }
        item { Spacer(modifier = Modifier.height(24.dp)) }
        item {
            // Keying remember on the callback rebuilds the lambda only when a new callback
            // arrives. Only the "CHAT_HERE" tag triggers anything; any other annotation tag is
            // ignored.
            val onAnnotationClick = remember(onChatAnnotationClicked) {
                { annotation: AnnotatedString.Range<String> ->
                    when (annotation.tag) {
                        "CHAT_HERE" -> onChatAnnotationClicked()
                    }
                    // Ending with Unit keeps the non-exhaustive when a statement, so the lambda
                    // type stays (Range<String>) -> Unit without needing an else branch.
                    Unit
                }
            }
            ConfirmationInstructionListSection(
                viewState.getInstructions(),
                viewState.instructionsHeaderTextRes?.getValue(),
                onAnnotationClick
            )
        }
        item { Spacer(modifier = Modifier.height(16.dp)) }
        item { Divider(color = CapsuleColorPalette.grey85) }
        // When the flag is true but medicationList is null, the section gets an empty list
        // instead.
        if (viewState.showMedicationList) {
            item {
                ConfirmationMedicationListSection(viewState.medicationList.orEmpty())
            }
        }
        item { Spacer(modifier = Modifier.height(16.dp)) }
        item {
            CapsulePrimaryButton(
                modifier = Modifier.testTag("PrimaryButton"),
                text = viewState.primaryButtonTextRes.getValue(),
                onClick = {
                    onButtonClicked(viewState.primaryButtonType)
                }
            )
        }
        // The null check also smart-casts secondaryButtonTextRes for getValue below. The spacer
        // and the button appear or disappear together.
        if (viewState.secondaryButtonTextRes != null) {
            item { Spacer(modifier = Modifier.height(24.dp)) }
            item {
                CapsuleTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.MEDIUM,
                    text = viewState.secondaryButtonTextRes.getValue(),
                    onClick = {
                        viewState.secondaryButtonType?.let(onButtonClicked)
                    }
                )
            }
        }
    }
}

/**
 * Delegating the extension property to this key lets a semantics block set and read a Color stored
 * under the "ProgressColor" name.
 */
val DividerColor = SemanticsPropertyKey<Color>("ProgressColor")
var SemanticsPropertyReceiver.semanticDividerColor by DividerColor

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun OnboardingConfirmationContentTransferFlowPreview() {
    // Three medication names with the PHARMACY form type exercise the transfer variant.
    val viewState = OnboardingConfirmationViewState.transferFlow(
        listOf("Amoxicillin", "Adderall", "Lipitor"),
        TransferFormType.PHARMACY
    )
    CapsuleTheme {
        Surface {
            OnboardingConfirmationContent(viewState, {}, {})
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun OnboardingConfirmationContentNoRxFlowPreview() {
    // Shows the variant built by the no-Rx factory, with no arguments.
    val viewState = OnboardingConfirmationViewState.noRxFlow()
    CapsuleTheme {
        Surface {
            OnboardingConfirmationContent(viewState, {}, {})
        }
    }
}
