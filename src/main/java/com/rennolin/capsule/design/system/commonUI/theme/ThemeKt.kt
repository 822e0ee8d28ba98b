/*
 * Wraps content in MaterialTheme with the app's colors, typography and shapes, so descendants read
 * them through MaterialTheme.
 */
@file:JvmName("ThemeKt")

package com.rennolin.capsule.design.system.commonUI.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun CapsuleTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = capsuleLightColors,
        typography = capsuleTypography,
        shapes = CapsuleShapes,
        content = content
    )
}
