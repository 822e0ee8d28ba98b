/*
 * Adds the AlertBannerPreview composable to the Showkase browser as one ShowkaseBrowserComponent
 * entry in the Default Group.
 */
package com.rennolin.capsule.design.system.components.banner

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key uses the banner package rather than the appbar one, so banner entries stay apart from
 * the top bar entries.
 */
val AlertBannerPreviewDefaultGroupAlertBannerPreview = ShowkaseBrowserComponent(
    componentKey = "com.rennolin.capsule.design.system.components.banner_AlertBannerPreview_null_DefaultGroup_AlertBannerPreview_0_null",
    group = "Default Group",
    componentName = "AlertBannerPreview",
    componentKDoc = "",
    component = @Composable { AlertBannerPreview() },
    isDefaultStyle = false
)
