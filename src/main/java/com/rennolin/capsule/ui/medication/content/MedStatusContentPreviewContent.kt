package com.rennolin.capsule.ui.medication.content

import androidx.compose.runtime.Composable

import com.rennolin.capsule.ui.medication.MedStatusPhase
import com.rennolin.capsule.ui.medication.MedStatusViewState

/**
 * Preview without alerts or call to action, built only from copies of one phase.
 */
@PreviewEverything
@Composable
private fun MedStatusContentPreview(
    step: MedStatusPhase
) {
    CapsuleTheme {
        // The first two phases are completed. Top and bottom lines are trimmed at the ends.
        MedStatusContent(
            viewState = MedStatusViewState(
                hasAlerts = false,
                phases = listOf(
                    step.copy(
                        showTopLine = false,
                        isCompleted = true
                    ),
                    step.copy(
                        isCurrent = false,
                        isCompleted = true
                    ),
                    step.copy(
                        isCurrent = false
                    ),
                    step.copy(
                        isCurrent = false,
                        showBottomLine = false
                    )
                )
            ),
            onEvent = {}
        )
    }
}
