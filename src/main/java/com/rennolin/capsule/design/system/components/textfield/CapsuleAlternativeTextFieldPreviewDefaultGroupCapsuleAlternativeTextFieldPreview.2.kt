/*
 * Stores a composable lambda that renders CapsuleAlternativeTextFieldPreview whenever it is
 * invoked.
 */
package com.rennolin.capsule.design.system.components.textfield

import androidx.compose.runtime.Composable

val CapsuleAlternativeTextFieldPreviewDefaultGroup: @Composable () -> Unit = { CapsuleAlternativeTextFieldPreview() }
