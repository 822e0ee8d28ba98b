/*
 * Holds one shared composable lambda showing the confirmation content with a no-op done handler.
 */
package com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess.content

import androidx.compose.runtime.Composable

internal object ComposableSingletonsEarlyAccessConfirmationContentKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        EarlyAccessConfirmationContent {}
    }
}
