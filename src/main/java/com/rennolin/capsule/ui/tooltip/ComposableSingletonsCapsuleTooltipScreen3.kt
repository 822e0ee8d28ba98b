/*
 * Puts the signature-requirement content from lambda2 inside a Material Surface.
 */
package com.rennolin.capsule.ui.tooltip

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCapsuleTooltipScreen3 {
    @JvmField
    val lambda3: @Composable () -> Unit = {
        Surface(content = ComposableSingletonsCapsuleTooltipScreen.lambda2)
    }
}
