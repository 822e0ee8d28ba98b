/*
 * Places the first text field sample inside a Material Surface over a light gray background with 8
 * dp padding.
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
fun CapsuleAlternativeTextFieldSurface1() {
    Surface(
        modifier = Modifier
            .background(Color.LightGray)
            .padding(8.dp),
        content = { CapsuleAlternativeTextFieldSample1() },
    )
}
