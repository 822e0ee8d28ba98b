/*
 * Shows the error-message text field sample inside a Material Surface with light gray, 8 dp padded
 * framing.
 */
package com.rennolin.capsule.design.system.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CapsuleAlternativeTextFieldSurface2() {
    // The modifier order puts the gray behind the padding, so an 8 dp gray border frames the
    // sample.
    Surface(
        modifier = Modifier
            .background(Color.LightGray)
            .padding(8.dp),
        content = { CapsuleAlternativeTextFieldSample2() },
    )
}
