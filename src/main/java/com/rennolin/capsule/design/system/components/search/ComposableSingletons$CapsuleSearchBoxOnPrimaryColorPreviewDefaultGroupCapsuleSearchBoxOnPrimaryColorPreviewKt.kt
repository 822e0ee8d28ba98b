/*
 * Holds one composable lambda that renders CapsuleSearchBoxOnPrimaryColorPreview; the object hands
 * out the same instance each time.
 */
package com.rennolin.capsule.design.system.components.search

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CapsuleSearchBoxOnPrimaryColorPreviewDefaultGroupCapsuleSearchBoxOnPrimaryColorPreviewKt`
    {
  internal val `lambda-1`: @Composable () -> Unit = {
	CapsuleSearchBoxOnPrimaryColorPreview()
  }
}
