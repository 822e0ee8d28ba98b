/*
 * Holds one prebuilt composable lambda that only renders CapsuleCenteredTopBarWithActionPreview,
 * exposed as a static field.
 */
package com.rennolin.capsule.design.system.components.appbar

import androidx.compose.runtime.Composable

object CapsuleCenteredTopBarWithActionPreviewSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        CapsuleCenteredTopBarWithActionPreview()
    }
}
