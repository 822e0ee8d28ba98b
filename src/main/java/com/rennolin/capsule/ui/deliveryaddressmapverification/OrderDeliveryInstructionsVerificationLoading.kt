/*
 * Private composable lambda showing the shared loading screen while instructions are verified.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification

import androidx.compose.runtime.Composable
import com.rennolin.capsule.ui.core.LoadingScreen

private val instructionsVerificationLoadingScreen: @Composable () -> Unit = {
    LoadingScreen()
}
