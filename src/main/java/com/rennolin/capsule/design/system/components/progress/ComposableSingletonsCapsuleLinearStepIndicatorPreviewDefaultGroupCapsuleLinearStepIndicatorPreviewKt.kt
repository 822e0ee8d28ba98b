/*
 * Holds one shared composable lambda that renders the linear step indicator preview with no
 * arguments.
 */
package com.rennolin.capsule.design.system.components.progress

import androidx.compose.runtime.Composable

object `ComposableSingletons$CapsuleLinearStepIndicatorPreviewDefaultGroupCapsuleLinearStepIndicatorPreviewKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        CapsuleLinearStepIndicatorPreview()
    }
}
