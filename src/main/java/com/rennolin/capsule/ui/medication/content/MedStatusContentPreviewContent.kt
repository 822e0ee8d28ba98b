/*
 * Compose preview that renders MedStatusContent inside CapsuleTheme with a four-phase timeline.
 * The timeline is built by copying one sample phase, with needsAttention false and a no-op CTA
 * click listener.
 */
package com.rennolin.capsule.ui.medication.content

import androidx.compose.runtime.Composable
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme

import com.rennolin.capsule.ui.medication.MedStatusPhase
import com.rennolin.capsule.ui.medication.MedStatusViewState

/**
 * The third phase is the sample unchanged, so its own completion, step and CTA values show as
 * given.
 */
@PreviewEverything
@Composable
private fun MedStatusContentPreview(
    step: MedStatusPhase
) {
    CapsuleTheme {
        // The first two phases are completed. The first has no previous step and the last no next
        // step.
        MedStatusContent(
            state = MedStatusViewState(
                needsAttention = false,
                steps = listOf(
                    step.copy(
                        hasPreviousSteps = false,
                        isComplete = true
                    ),
                    step.copy(
                        isComplete = true
                    ),
                    step,
                    step.copy(
                        hasNextStep = false
                    )
                )
            ),
            ctaClickListener = {}
        )
    }
}
