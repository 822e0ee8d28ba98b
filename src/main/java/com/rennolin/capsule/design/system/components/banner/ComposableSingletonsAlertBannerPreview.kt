package com.rennolin.capsule.design.system.components.banner

import androidx.compose.runtime.Composable

// START alertBannerPreviewLambda1
internal val alertBannerPreviewLambda1: @Composable () -> Unit = { AlertBannerPreview() }
// END alertBannerPreviewLambda1
