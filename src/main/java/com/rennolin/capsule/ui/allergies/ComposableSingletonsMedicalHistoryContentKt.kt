/*
 * Holds fixed composable lambdas that render medical history content with sample answers and
 * do-nothing callbacks, one bare and one wrapped in a Surface.
 */
package com.rennolin.capsule.ui.allergies

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.module.core.models.YesNoButtonState

object ComposableSingletonsMedicalHistoryContentKt {
    // Sample content with no-op callbacks
    internal val lambda1: @Composable () -> Unit = {
        MedicalHistoryContent(
            MedicalHistoryViewState(
                YesNoButtonState.YES,
                YesNoButtonState.NO,
                allergies = "Penicillin"
            ),
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { }
        )
    }

    /**
     * Wraps lambda1 in a Surface so it draws on the theme's surface background.
     */
    internal val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
}
