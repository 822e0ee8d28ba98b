/*
 * Puts the transfer-form content from lambda4 inside a Material Surface.
 */
package com.rennolin.capsule.ui.tooltip

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCapsuleTooltipScreen5 {
    @JvmField
    val lambda5: @Composable () -> Unit = {
        Surface(content = ComposableSingletonsCapsuleTooltipScreen.lambda4)
    }
}
