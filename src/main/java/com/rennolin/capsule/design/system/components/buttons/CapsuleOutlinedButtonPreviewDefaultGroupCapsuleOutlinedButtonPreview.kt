/*
 * Registers CapsuleOutlinedButtonPreview as an entry in the Showkase component browser under the
 * default group, so the button can be viewed there, identified by a fixed key string.
 */
package com.rennolin.capsule.design.system.components.buttons

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val CapsuleOutlinedButtonPreviewDefaultGroupCapsuleOutlinedButtonPreview: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        component = { CapsuleOutlinedButtonPreview() },
        componentKey = "com.rennolin.capsule.design.system.components.buttons_CapsuleOutlinedButtonPreview_null_DefaultGroup_CapsuleOutlinedButtonPreview_0_null",
        group = "Default Group",
        componentName = "CapsuleOutlinedButtonPreview",
        componentKDoc = "",
        isDefaultStyle = false,
    )
