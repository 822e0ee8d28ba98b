/*
 * Stores a composable lambda that draws the loading screen.
 */
package com.rennolin.capsule.ui.checkout

import androidx.compose.runtime.Composable
import com.rennolin.capsule.ui.core.LoadingScreen

internal val loadingScreenContent: @Composable () -> Unit = {
    LoadingScreen()
}
