/*
 * Wraps Material's CircularProgressIndicator so spinners use the theme's secondary color, with a
 * preview that renders it inside CapsuleTheme.
 */
package com.rennolin.capsule.design.system.commonUI

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme

@Composable
fun CapsuleCircularProgressIndicator(modifier: Modifier = Modifier) {
    // Only the color is set, so size and stroke width keep the Material defaults.
    CircularProgressIndicator(
        modifier = modifier,
        color = MaterialTheme.colors.secondary,
    )
}

@Preview
@Composable
private fun CapsuleProgressBarPreview() {
    CapsuleTheme {
        CapsuleCircularProgressIndicator()
    }
}
