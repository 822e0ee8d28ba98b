/*
 * Shows a text button whose label uses the theme's secondary color and overline typography, and
 * passes clicks straight to onClick.
 */
package com.rennolin.capsule.ui.button

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
fun CapsuleOverLineButton(
  text: String,
  onClick: () -> Unit
) {
  TextButton(onClick = onClick) {
    Text(
      text = text,
      color = MaterialTheme.colors.secondary,
      style = MaterialTheme.typography.overline
    )
  }
}
