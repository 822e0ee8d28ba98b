package com.rennolin.capsule.ui.onboarding

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Each lambda is created once and stored here, so every use shares the same instance.
 */
object ComposableSingletonsOnboardingNavigationRowKt {
    // Navigation row with a no-op click handler
    internal val `lambda-1`: @Composable () -> Unit = {
        OnboardingNavigationRow({}, step = null)
    }

    // The navigation row above, placed on a default Surface
    internal val `lambda-2`: @Composable () -> Unit = {
        Surface(content = `lambda-1`)
    }
}
