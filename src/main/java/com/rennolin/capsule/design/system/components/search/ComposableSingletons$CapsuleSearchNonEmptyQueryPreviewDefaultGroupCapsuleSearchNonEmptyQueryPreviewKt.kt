/*
 * Holds one composable lambda that renders CapsuleSearchNonEmptyQueryPreview; the object hands out
 * the same instance each time.
 */
package com.rennolin.capsule.design.system.components.search

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CapsuleSearchNonEmptyQueryPreviewDefaultGroupCapsuleSearchNonEmptyQueryPreviewKt`
    {
  internal val `lambda-1`: @Composable () -> Unit = {
	CapsuleSearchNonEmptyQueryPreview()
  }
}
