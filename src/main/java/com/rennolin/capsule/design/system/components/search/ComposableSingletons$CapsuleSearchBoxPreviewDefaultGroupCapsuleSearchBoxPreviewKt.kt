/*
 * Holds one composable lambda that renders CapsuleSearchBoxPreview, stored once and reused on
 * every access.
 */
package com.rennolin.capsule.design.system.components.search

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CapsuleSearchBoxPreviewDefaultGroupCapsuleSearchBoxPreviewKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
	CapsuleSearchBoxPreview()
  }
}
