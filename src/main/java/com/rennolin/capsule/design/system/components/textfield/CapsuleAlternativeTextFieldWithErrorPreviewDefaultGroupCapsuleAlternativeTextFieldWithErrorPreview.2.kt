/*
 * Keeps a composable lambda that calls CapsuleAlternativeTextFieldWithErrorPreview whenever the
 * lambda is invoked.
 */
package com.rennolin.capsule.design.system.components.textfield

import androidx.compose.runtime.Composable

val CapsuleAlternativeTextFieldWithErrorPreviewDefaultGroup: @Composable () -> Unit = { CapsuleAlternativeTextFieldWithErrorPreview() }
