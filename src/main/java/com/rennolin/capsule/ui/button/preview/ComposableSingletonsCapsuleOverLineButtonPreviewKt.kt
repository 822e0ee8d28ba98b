package com.rennolin.capsule.ui.button.preview

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.rennolin.capsule.ui.button.CapsuleOverLineButton

// Shared composable lambdas for the over-line button preview
object `ComposableSingletons$CapsuleOverLineButtonPreviewKt` {
  // Button with a no-op click handler
  internal val lambda_1: @Composable () -> Unit = { ->
    CapsuleOverLineButton(
      text = "Testing 123",
      onClick = { -> },
    )
  }

  // The button above, placed on a surface
  internal val lambda_2: @Composable () -> Unit = { ->
    Surface(content = lambda_1)
  }
}
