package com.rennolin.capsule.design.system.components.banner

import androidx.compose.runtime.Composable

// START ctaAlertBannerLambda1
internal val ctaAlertBannerLambda1: @Composable () -> Unit = { CTAAlertBanner() }
// END ctaAlertBannerLambda1
