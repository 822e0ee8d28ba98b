/*
 * Shows a full-screen overlay in the palette's loading background colour with CapsuleLoader
 * centred, tagged "LoadingScreen" for tests. Its only state is the remembered interaction source.
 */
package com.rennolin.capsule.ui.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

import com.rennolin.capsule.design.system.commonUI.CapsuleLoader
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette

@Composable
fun LoadingScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CapsuleColorPalette.loadingScreenBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = false,
                onClick = {},
            )
            .testTag(tag = "LoadingScreen")
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.Center,
    ) {
        CapsuleLoader()
    }
}
