package com.rennolin.capsule.design.system.components.banner

import androidx.compose.runtime.Composable

// START dismissableAlertBannerLambda1
internal val dismissableAlertBannerLambda1: @Composable () -> Unit = { DismissableAlertBanner() }
// END dismissableAlertBannerLambda1
