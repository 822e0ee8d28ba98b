/*
 * Draws an outlined button with a caller-chosen label, passing click, modifier and enabled state
 * straight to Material's OutlinedButton while taking label, outline and background colors from the
 * parameters.
 */
package com.rennolin.capsule.ui.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase

/**
 * Outlined button, which has contentColor for both text and outline, and backgroundColor
 * for its background
 */
@Composable
fun CapsuleSecondaryButton(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentColor: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = MaterialTheme.colors.surface,
) {
    // The default outlined border is copied with only its brush swapped, so the stroke keeps the
    // default width but takes contentColor; the colors object sets just the background.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = ButtonDefaults.outlinedBorder.copy(brush = SolidColor(contentColor)),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = backgroundColor)
    ) {
        // The label is uppercased with the current locale's rules and colored explicitly, since
        // the button colors above leave content color at its default.
        Text(
            text = buttonText.toUpperCase(Locale.current),
            color = contentColor
        )
    }
}
