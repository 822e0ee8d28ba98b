package com.rennolin.capsule.design.system.components.banner

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Registers DismissableAlertBanner in the Showkase browser under "Default Group"; the long
 * first string is its unique id.
 */
public val DismissableAlertBannerDefaultGroupDismissableAlertBanner: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    "com.rennolin.capsule.design.system.components.banner_DismissableAlertBanner_null_DefaultGroup_DismissableAlertBanner_0_null",
    "Default Group",
    "DismissableAlertBanner",
    "",
    @Composable { DismissableAlertBanner() },
    null,
    false
)
