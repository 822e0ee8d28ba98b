/*
 * Builds the content and button setup for the onboarding confirmation screen from the state left
 * by the onboarding flow. fromOnboardingFlowState picks one of two fixed layouts: a transfer
 * layout when medications were selected, or a no-prescription layout otherwise. Texts are held as
 * UIText values, and instructions are only exposed through getInstructions, which must run inside
 * composition because it reads a string resource.
 */
package com.rennolin.capsule.ui.onboarding.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.text.annotateText
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.getValue
import com.module.core.models.TransferFormType

/**
 * Instruction texts are private so the screen can only get them already annotated. In both
 * factories below, the secondary button text and type are either both null or both set.
 */
data class OnboardingConfirmationViewState(
    val onboardingConfirmationType: OnboardingConfirmationType,
    val titleTextRes: UIText,
    val subtitleTextRes: UIText?,
    private val instructionTextResList: List<UIText>,
    val medicationList: List<String>?,
    val primaryButtonTextRes: UIText,
    val primaryButtonType: OnboardingConfirmationButtonType,
    val secondaryButtonTextRes: UIText?,
    val secondaryButtonType: OnboardingConfirmationButtonType?,
    val instructionsHeaderTextRes: UIText?,
) {

    val showSubtitle: Boolean
        get() = subtitleTextRes != null
    /**
     * noRxFlow sets this list to null; an empty list also hides it.
     */
    val showMedicationList: Boolean
        get() = medicationList != null && medicationList.isNotEmpty()

    // Each instruction gets its "chat here" part tagged so it can open the contact screen.
    @Composable
    fun getInstructions(): List<AnnotatedString> {
        // The result keeps the order of instructionTextResList, so in the transfer layout the
        // source-specific instruction comes first.
        return instructionTextResList.map { instruction ->
            instruction.getValue().annotateText(
                stringResource(R.string.chat_here),
                "ContactUs",
                "CHAT_HERE",
            )
        }
    }

    companion object {
        fun fromOnboardingFlowState(onboardingFlowState: OnboardingFlowState): OnboardingConfirmationViewState {
            // For example, two selected medications give the transfer layout listing their two
            // primary names, while an empty selection gives the no-prescription layout whatever
            // transferFormType holds.
            return if (onboardingFlowState.selectedMedications.isNotEmpty()) {
                transferFlow(
                    medicationNames = onboardingFlowState.selectedMedications.map { medication ->
                        medication.primaryName
                    },
                    source = onboardingFlowState.transferFormType
                )
            } else {
                noRxFlow()
            }
        }

        fun transferFlow(
            medicationNames: List<String>,
            source: TransferFormType
        ): OnboardingConfirmationViewState {
            // The transfer layout has no subtitle and no secondary button, but it does have an
            // instructions header and shows the medication names.
            return OnboardingConfirmationViewState(
                onboardingConfirmationType = OnboardingConfirmationType.TRANSFER,
                titleTextRes = UIText.ResourceText(R.string.welcome_to_capsule),
                subtitleTextRes = null,
                instructionTextResList = listOf(
                    when (source) {
                        // Because this when is used as a value, it must cover every
                        // TransferFormType, so adding a new source means adding a first
                        // instruction here.
                        TransferFormType.PHARMACY -> UIText.TemplateText(R.string.onboarding_pharmacy_transfer_instruction_one)
                        TransferFormType.DOCTOR -> UIText.TemplateText(R.string.onboarding_doctor_transfer_instruction_one)
                    },
                    UIText.ResourceText(R.string.onboarding_transfer_instruction_two),
                    UIText.ResourceText(R.string.onboarding_transfer_instruction_three),
                ),
                medicationList = medicationNames,
                primaryButtonTextRes = UIText.ResourceText(R.string.sounds_good),
                primaryButtonType = OnboardingConfirmationButtonType.NEXT,
                secondaryButtonTextRes = null,
                secondaryButtonType = null,
                instructionsHeaderTextRes = UIText.ResourceText(R.string.whats_next),
            )
        }

        fun noRxFlow(): OnboardingConfirmationViewState {
            // The no-prescription layout has a subtitle and two buttons, and no header or
            // medication list. Its secondary button reuses the NEXT type, so skipping leads where
            // the transfer layout's primary button does.
            return OnboardingConfirmationViewState(
                onboardingConfirmationType = OnboardingConfirmationType.NO_RX,
                titleTextRes = UIText.ResourceText(R.string.welcome_to_capsule),
                subtitleTextRes = UIText.ResourceText(R.string.how_to_add_prescriptions),
                instructionTextResList = listOf(
                    UIText.ResourceText(R.string.onboarding_non_transfer_instruction_one),
                    UIText.ResourceText(R.string.onboarding_non_transfer_instruction_two),
                ),
                medicationList = null,
                primaryButtonTextRes = UIText.ResourceText(R.string.fill_my_prescription),
                primaryButtonType = OnboardingConfirmationButtonType.FILL_PRESCRIPTION,
                secondaryButtonTextRes = UIText.ResourceText(R.string.skip_for_now),
                secondaryButtonType = OnboardingConfirmationButtonType.NEXT,
                instructionsHeaderTextRes = null,
            )
        }
    }
}
