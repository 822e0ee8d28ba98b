/*
 * Holds one shared composable lambda that draws CapsuleCircularProgressIndicator with its default
 * arguments.
 */
package com.rennolin.capsule.design.system.commonUI

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCapsuleCircularProgressIndicatorKt {
  val lambda_1: @Composable () -> Unit = {
    CapsuleCircularProgressIndicator()
  }
}
