/*
 * Holds one prebuilt composable lambda that only renders CapsuleCenteredTopBarPreview, exposed as
 * a static field.
 */
package com.rennolin.capsule.design.system.components.appbar

import androidx.compose.runtime.Composable

object CapsuleCenteredTopBarPreviewSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        CapsuleCenteredTopBarPreview()
    }
}
