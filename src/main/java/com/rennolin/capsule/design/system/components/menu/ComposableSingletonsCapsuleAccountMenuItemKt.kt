/*
 * Holds two reusable composable lambdas: one renders the account menu item with the
 * settings-and-privacy text, and the other wraps that same lambda in a Material Surface.
 */
package com.rennolin.capsule.design.system.components.menu

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.rennolin.capsule.design.system.R

internal object ComposableSingletonsCapsuleAccountMenuItemKt {
  internal val lambda_1: @Composable () -> Unit = {
    CapsuleAccountMenuItem(
      textResId = R.string.settings_and_privacy,
    )
  }

  /**
   * lambda_1 is declared first, so it is already initialized when it is passed here as the Surface
   * content.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Surface(content = lambda_1)
  }
}
