/*
 * Holds one prebuilt composable lambda that only renders CapsuleCenteredTopBarLogoPreview, exposed
 * as a static field.
 */
package com.rennolin.capsule.design.system.components.appbar

import androidx.compose.runtime.Composable

object CapsuleCenteredTopBarLogoPreviewSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        CapsuleCenteredTopBarLogoPreview()
    }
}
