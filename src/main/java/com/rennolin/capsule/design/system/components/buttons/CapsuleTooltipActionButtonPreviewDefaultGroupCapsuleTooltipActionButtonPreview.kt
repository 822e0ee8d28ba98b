/*
 * Holds one Showkase browser entry that renders CapsuleTooltipActionButtonPreview under Default
 * Group.
 */
package com.rennolin.capsule.design.system.components.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The positional arguments are a key, the group, the name, an empty description and the composable
 * to draw.
 */
val CapsuleTooltipActionButtonPreviewDefaultGroupCapsuleTooltipActionButtonPreview = ShowkaseBrowserComponent(
    "com.rennolin.capsule.design.system.components.buttons_CapsuleTooltipActionButtonPreview_null_DefaultGroup_CapsuleTooltipActionButtonPreview_0_null",
    "Default Group",
    "CapsuleTooltipActionButtonPreview",
    "",
    @Composable { CapsuleTooltipActionButtonPreview() },
    isDefaultStyle = false,
)
