/*
 * Holds one Showkase browser entry that shows CapsuleTooltipButtonPreview under Default Group.
 */
package com.rennolin.capsule.design.system.components.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The first string serves as the entry's key, and the description argument is left empty.
 */
val CapsuleTooltipButtonPreviewDefaultGroupCapsuleTooltipButtonPreview = ShowkaseBrowserComponent(
    "com.rennolin.capsule.design.system.components.buttons_CapsuleTooltipButtonPreview_null_DefaultGroup_CapsuleTooltipButtonPreview_0_null",
    "Default Group",
    "CapsuleTooltipButtonPreview",
    "",
    @Composable { CapsuleTooltipButtonPreview() },
    isDefaultStyle = false,
)
