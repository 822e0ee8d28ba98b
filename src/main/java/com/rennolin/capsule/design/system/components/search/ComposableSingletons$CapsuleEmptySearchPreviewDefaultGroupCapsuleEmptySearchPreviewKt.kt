/*
 * Holds one composable lambda that draws CapsuleEmptySearchPreview, kept as a single reused
 * instance.
 */
package com.rennolin.capsule.design.system.components.search

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CapsuleEmptySearchPreviewDefaultGroupCapsuleEmptySearchPreviewKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    CapsuleEmptySearchPreview()
  }
}
