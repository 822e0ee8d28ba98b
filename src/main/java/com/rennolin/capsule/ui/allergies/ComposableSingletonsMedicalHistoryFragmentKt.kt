/*
 * Holds one composable lambda that renders nothing.
 */
package com.rennolin.capsule.ui.allergies

import androidx.compose.runtime.Composable

object ComposableSingletonsMedicalHistoryFragmentKt {
    // Empty composable content
    internal val lambda1: @Composable () -> Unit = { }
}
