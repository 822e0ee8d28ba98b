/*
 * Holds a composable lambda that only calls CapsuleAlternativeTextFieldLoadingPreview when
 * invoked.
 */
package com.rennolin.capsule.design.system.components.textfield

import androidx.compose.runtime.Composable

val CapsuleAlternativeTextFieldLoadingPreviewDefaultGroup: @Composable () -> Unit = { CapsuleAlternativeTextFieldLoadingPreview() }
