/*
 * Fills the screen with the brand green and centres the shared loader on it, with a test tag so UI
 * tests can find it.
 */
package com.rennolin.capsule.ui.rescheduledeliverywindow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.rennolin.capsule.design.system.commonUI.CapsuleLoader
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette

/**
 * The loader centred over the brand green, shown while the delivery windows load.
 */
@Composable
fun GreenLoadingScreen() {
    // UI tests find this box by its tag, so the string acts as an identifier and any rename must
    // be matched there.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CapsuleColorPalette.brandGreen)
            .testTag(tag = "GreenLoadingScreen"),
        contentAlignment = Alignment.Center,
    ) {
        CapsuleLoader()
    }
}
