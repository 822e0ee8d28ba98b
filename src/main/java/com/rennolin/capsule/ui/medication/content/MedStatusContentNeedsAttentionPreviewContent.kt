package com.rennolin.capsule.ui.medication.content

import androidx.compose.runtime.Composable

import com.rennolin.capsule.ui.medication.MedStatusPhase
import com.rennolin.capsule.ui.medication.MedStatusPhaseStep
import com.rennolin.capsule.ui.medication.MedStatusViewState
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CallToAction

import java.time.ZonedDateTime

/**
 * Preview of the needs-attention timeline built from one sample phase, with hasAlerts set to true.
 */
@PreviewEverything
@Composable
private fun MedStatusContentNeedsAttentionPreview(
    step: MedStatusPhase
) {
    CapsuleTheme {
        // Four copies of the phase: the first drops its top line and the last its bottom line.
        // Only the first keeps the input isCurrent. The third adds a call-your-doctor action.
        // ZonedDateTime.now() gives new timestamps on each render.
        MedStatusContent(
            viewState = MedStatusViewState(
                hasAlerts = true,
                phases = listOf(
                    step.copy(
                        showTopLine = false
                    ),
                    step.copy(
                        isCurrent = false,
                        steps = step.steps + MedStatusPhaseStep(
                            title = "title",
                            timestamp = ZonedDateTime.now()
                        )
                    ),
                    step.copy(
                        callToAction = CallToAction.CallYourDoctorAction(phoneNumber = "456"),
                        isCurrent = false,
                        callToActionText = UIText.StringText("Call your doctor"),
                        isCompleted = false,
                        steps = step.steps + MedStatusPhaseStep(
                            title = "title",
                            timestamp = ZonedDateTime.now()
                        )
                    ),
                    step.copy(
                        isCurrent = false,
                        showBottomLine = false,
                        isCompleted = false
                    )
                )
            ),
            onEvent = {}
        )
    }
}
