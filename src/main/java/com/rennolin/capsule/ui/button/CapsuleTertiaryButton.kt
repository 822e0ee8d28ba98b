/*
 * Draws a borderless text button whose label is uppercased, underlined and tinted with the theme's
 * primary color.
 */
package com.rennolin.capsule.ui.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp

@Composable
fun CapsuleTertiaryButton(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fixed 48dp height and full width are appended after the caller's modifier, and because
    // earlier size modifiers constrain later ones, a size set by the caller takes precedence.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth()
    ) {
        // Uppercasing uses the current locale, the same way CapsuleSecondaryButton handles its
        // label.
        Text(
            text = buttonText.toUpperCase(Locale.current),
            color = MaterialTheme.colors.primary,
            textDecoration = TextDecoration.Underline,
        )
    }
}
