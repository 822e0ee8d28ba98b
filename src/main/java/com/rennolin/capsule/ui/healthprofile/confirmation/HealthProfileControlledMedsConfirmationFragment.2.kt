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
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationDoctorsSection
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationHeader
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.healthprofile.HealthProfileMedication

/**
 * Empty lists make the doctors section render with no medications.
 */
@Composable
private fun HealthProfileControlledMedsConfirmationContentPreview() {
    CapsuleTheme {
        HealthProfileControlledMedsConfirmationContent(
            transferableMedications = listOf(),
            controlledMedications = listOf(),
            onDismiss = {},
        )
    }
}

@Composable
fun HealthProfileControlledMedsConfirmationContent(
    transferableMedications: List<HealthProfileMedication>,
    controlledMedications: List<HealthProfileMedication>,
    onDismiss: () -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column the height left after the button. The button stays pinned
        // at the bottom while this content scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 24.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer(52.dp)
            HealthProfileConfirmationHeader(
                showIcon = false,
                title = stringResource(R.string.health_profile_confirm_controlled_meds),
                subtitle = stringResource(R.string.health_profile_confirm_controlled_meds_description)
            )
            VerticalSpacer(32.dp)
            HealthProfileConfirmationDoctorsSection(
                medications = transferableMedications + controlledMedications
            )
        }
        // The only action on this screen, and it only calls onDismiss.
        CapsulePrimaryButton(text = stringResource(R.string.got_it), onButtonClicked = onDismiss)
    }
}
