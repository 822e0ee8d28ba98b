/*
 * Holds one shared composable lambda that draws the linear step indicator at half progress.
 */
package com.rennolin.capsule.design.system.components.progress

import androidx.compose.runtime.Composable

object `ComposableSingletons$CapsuleLinearStepIndicatorKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        CapsuleLinearStepIndicator(progress = 0.5f)
    }
}
