/*
 * Holds the single composable lambda that calls the account menu item preview, which its Showkase
 * registration uses as content.
 */
package com.rennolin.capsule.design.system.components.menu

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCapsuleAccountMenuItemPreviewDefaultGroupCapsuleAccountMenuItemPreviewKt {
  internal val lambda_1: @Composable () -> Unit = {
    CapsuleAccountMenuItemPreview()
  }
}
