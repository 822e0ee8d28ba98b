package com.rennolin.capsule.ui.medication.content

import androidx.compose.runtime.Composable
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme

import com.rennolin.capsule.ui.medication.MedStatusPhase
import com.rennolin.capsule.ui.medication.MedStatusPhaseStep
import com.rennolin.capsule.ui.medication.MedStatusViewState
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CallToAction

import java.time.ZonedDateTime

/**
 * Preview of the needs-attention timeline built from one sample phase, with needsAttention set to
 * true.
 */
@PreviewEverything
@Composable
private fun MedStatusContentNeedsAttentionPreview(
    step: MedStatusPhase
) {
    CapsuleTheme {
        // Four copies of the phase: the first has no previous step and the last no next step. The
        // third adds a call-your-doctor action.
        // ZonedDateTime.now() gives new timestamps on each render.
        MedStatusContent(
            state = MedStatusViewState(
                needsAttention = true,
                steps = listOf(
                    step.copy(
                        hasPreviousSteps = false
                    ),
                    step.copy(
                        steps = step.steps + MedStatusPhaseStep(
                            text = "title",
                            timeStamp = ZonedDateTime.now()
                        )
                    ),
                    step.copy(
                        cta = CallToAction.CallYourDoctorAction(phoneNumber = "456"),
                        ctaText = UIText.StringText("Call your doctor"),
                        isComplete = false,
                        steps = step.steps + MedStatusPhaseStep(
                            text = "title",
                            timeStamp = ZonedDateTime.now()
                        )
                    ),
                    step.copy(
                        hasNextStep = false,
                        isComplete = false
                    )
                )
            ),
            ctaClickListener = {}
        )
    }
}
