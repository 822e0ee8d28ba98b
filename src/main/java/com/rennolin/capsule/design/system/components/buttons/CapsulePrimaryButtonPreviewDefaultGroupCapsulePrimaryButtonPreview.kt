/*
 * Registers CapsulePrimaryButtonPreview with the Showkase browser under "Default Group", with an
 * empty KDoc and isDefaultStyle set to false.
 */
package com.rennolin.capsule.design.system.components.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The component lambda calls the preview only when the browser renders the entry.
 */
val CapsulePrimaryButtonPreviewDefaultGroupCapsulePrimaryButtonPreview: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.rennolin.capsule.design.system.components.buttons_CapsulePrimaryButtonPreview_null_DefaultGroup_CapsulePrimaryButtonPreview_0_null",
    group = "Default Group",
    componentName = "CapsulePrimaryButtonPreview",
    componentKDoc = "",
    component = @Composable { CapsulePrimaryButtonPreview() },
    isDefaultStyle = false
)
