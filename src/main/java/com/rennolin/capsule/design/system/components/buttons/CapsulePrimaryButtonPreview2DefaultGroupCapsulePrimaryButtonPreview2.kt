package com.rennolin.capsule.design.system.components.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser entry. The componentKey must stay unique among entries. The entry renders
 * CapsulePrimaryButtonPreview2.
 */
val CapsulePrimaryButtonPreview2DefaultGroupCapsulePrimaryButtonPreview2: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.rennolin.capsule.design.system.components.buttons_CapsulePrimaryButtonPreview2_null_DefaultGroup_CapsulePrimaryButtonPreview2_0_null",
    group = "Default Group",
    componentName = "CapsulePrimaryButtonPreview2",
    componentKDoc = "",
    component = @Composable { CapsulePrimaryButtonPreview2() },
    isDefaultStyle = false
)
