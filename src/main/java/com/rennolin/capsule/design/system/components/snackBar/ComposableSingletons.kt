/*
 * Holds composable lambdas as reusable singletons: one renders CapsuleToast with fixed sample
 * values (shown, duration 10000, click and dismiss handlers that do nothing), and the other simply
 * renders CapsuleToastPreview.
 */
package com.rennolin.capsule.design.system.components.snackBar

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  internal object CapsuleToastKt {
    var lambda_1: @Composable () -> Unit = {
        CapsuleToast(
          shouldShow = true,
          text = "This is a toast",
          buttonText = "Click me",
          onClick = {
          },
          onDismissListener = {
          },
          duration = 10000L,
        )
      }
  }

  internal object CapsuleToastPreviewCapsuleToastCapsuleToastKt {
    var lambda_1: @Composable () -> Unit = { CapsuleToastPreview() }
  }
}
