/*
 * Gives the secondary button a fixed inverted palette: white label and outline on the theme's
 * primary color.
 */
package com.rennolin.capsule.ui.button

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun CapsuleSecondaryButtonDark(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Only the colors are fixed here; text, click, modifier and enabled pass through unchanged.
    CapsuleSecondaryButton(
        buttonText = buttonText,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentColor = Color.White,
        backgroundColor = MaterialTheme.colors.primary
    )
}
