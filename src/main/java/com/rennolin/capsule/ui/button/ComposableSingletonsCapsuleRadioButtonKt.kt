package com.rennolin.capsule.ui.button

import androidx.compose.runtime.Composable

/**
 * The object holds one shared instance of the sample composable lambda.
 */
@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsCapsuleRadioButtonKt {
    // Sample content showing an unselected radio button
    internal val lambda_1: @Composable () -> Unit = {
        CapsuleRadioButton("Test Button", {}, false)
    }
}
