/*
 * Registers the CTAAlertBanner composable with the Showkase browser as one
 * ShowkaseBrowserComponent entry, also under the Default Group.
 */
package com.rennolin.capsule.design.system.components.banner

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda calls CTAAlertBanner() with no arguments, so it only compiles while every parameter
 * of that function has a default.
 */
val CTAAlertBannerDefaultGroupCTAAlertBanner = ShowkaseBrowserComponent(
    componentKey = "com.rennolin.capsule.design.system.components.banner_CTAAlertBanner_null_DefaultGroup_CTAAlertBanner_0_null",
    group = "Default Group",
    componentName = "CTAAlertBanner",
    componentKDoc = "",
    component = @Composable { CTAAlertBanner() },
    isDefaultStyle = false
)
