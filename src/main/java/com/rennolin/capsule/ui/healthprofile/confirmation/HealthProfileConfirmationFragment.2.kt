package com.rennolin.capsule.ui.healthprofile.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationChatWithUsText
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationControlledMedsSection
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationHeader
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationTransferredMedsSection
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.healthprofile.HealthProfileMedication

/**
 * Confirmation screen body: scrollable content above a Done button that stays fixed at the bottom.
 */
@Composable
internal fun HealthProfileConfirmationContent(
    transferredMedications: List<HealthProfileMedication>,
    controlledMedications: List<HealthProfileMedication>,
    onChatWithUsClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column only the height the button leaves free, so long lists
        // scroll here while the button stays on screen. Because padding comes before
        // verticalScroll, the 24dp gap above the button sits outside the scrolled area and stays
        // constant.
        Column(
            modifier =
            Modifier
                .weight(1f)
                .padding(bottom = 24.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Added to the outer 24dp padding, this puts the header 76dp below the top edge before
            // any scrolling.
            VerticalSpacer(52.dp)
            HealthProfileConfirmationHeader(
                confirmationTitle = stringResource(R.string.you_are_all_set),
                confirmationDescription = stringResource(R.string.health_profile_confirmation_description),
            )
            VerticalSpacer(24.dp)
            HealthProfileConfirmationChatWithUsText(onChatWithUsClicked)
            VerticalSpacer(32.dp)
            // Always rendered, even for an empty list; what an empty list shows is left to the
            // section itself.
            HealthProfileConfirmationTransferredMedsSection(transferredMedications)
            VerticalSpacer(32.dp)

            // The section and its trailing spacer are skipped together, so an empty list leaves no
            // extra 32dp gap above the button.
            if (controlledMedications.isNotEmpty()) {
                HealthProfileConfirmationControlledMedsSection(
                    controlledMedications = controlledMedications,
                )
                VerticalSpacer(32.dp)
            }
        }
        // Done only calls onDismiss; the caller decides how the screen closes.
        CapsulePrimaryButton(
            text = stringResource(R.string.done),
            onClick = onDismiss,
        )
    }
}

/**
 * Both lists are non-empty, so the preview also renders the controlled medications section.
 */
@Preview
@Composable
private fun HealthProfileConfirmationContentPreview() {
    CapsuleTheme {
        HealthProfileConfirmationContent(
            transferredMedications =
            listOf(
                HealthProfileMedication(
                    name = "Adderall",
                    code = "",
                    strength = "20 mg",
                    itemIdentity = "",
                    isNonControlled = false,
                ),
                HealthProfileMedication(
                    name = "Trilostan",
                    code = "",
                    strength = "20 mg",
                    itemIdentity = "",
                    isNonControlled = false,
                ),
                HealthProfileMedication(
                    name = "Zolpidem",
                    code = "",
                    strength = "20 mg",
                    itemIdentity = "",
                    isNonControlled = false,
                ),
                HealthProfileMedication(
                    name = "Bupren",
                    code = "",
                    strength = "20 mg",
                    itemIdentity = "",
                    isNonControlled = false,
                ),
            ),
            controlledMedications =
            listOf(
                HealthProfileMedication(
                    name = "Vicodin",
                    code = "",
                    strength = "Hydrocodone Acetaminophen 7.5-325",
                    itemIdentity = "",
                    isNonControlled = false,
                ),
                HealthProfileMedication(
                    name = "Adderall",
                    code = "",
                    strength = "Amphetamine Dextroamphetamine 5 MG",
                    itemIdentity = "",
                    isNonControlled = false,
                ),
                HealthProfileMedication(
                    name = "Amitiza",
                    code = "",
                    strength = "Lubiprostone 8 MCG",
                    itemIdentity = "",
                    isNonControlled = false,
                ),
            ),
            onChatWithUsClicked = {},
            onDismiss = {},
        )
    }
}
