/*
 * Holds one Showkase browser entry that renders CapsuleTooltipInfoButtonPreview under Default
 * Group.
 */
package com.rennolin.capsule.design.system.components.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda calls the preview only when the browser draws the entry, and isDefaultStyle false
 * marks no default style.
 */
val CapsuleTooltipInfoButtonPreviewDefaultGroupCapsuleTooltipInfoButtonPreview = ShowkaseBrowserComponent(
    "com.rennolin.capsule.design.system.components.buttons_CapsuleTooltipInfoButtonPreview_null_DefaultGroup_CapsuleTooltipInfoButtonPreview_0_null",
    "Default Group",
    "CapsuleTooltipInfoButtonPreview",
    "",
    @Composable { CapsuleTooltipInfoButtonPreview() },
    isDefaultStyle = false,
)
