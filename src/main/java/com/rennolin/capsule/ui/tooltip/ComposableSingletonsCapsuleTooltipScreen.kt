/*
 * Gathers five composable lambdas under one object by copying each field from its numbered
 * singleton object. lambda3 and lambda5 wrap lambda2 and lambda4 in a Surface, so those two depend
 * on the other objects.
 */
package com.rennolin.capsule.ui.tooltip

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCapsuleTooltipScreen {
    @JvmField
    val lambda1: @Composable () -> Unit = ComposableSingletonsCapsuleTooltipScreen1.lambda1

    @JvmField
    val lambda2: @Composable () -> Unit = ComposableSingletonsCapsuleTooltipScreen2.lambda2

    @JvmField
    val lambda3: @Composable () -> Unit = ComposableSingletonsCapsuleTooltipScreen3.lambda3

    @JvmField
    val lambda4: @Composable () -> Unit = ComposableSingletonsCapsuleTooltipScreen4.lambda4

    @JvmField
    val lambda5: @Composable () -> Unit = ComposableSingletonsCapsuleTooltipScreen5.lambda5
}
