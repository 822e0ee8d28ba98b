/*
 * Lists the CapsuleCenteredTopBarWithActionPreview composable in the Showkase browser as one
 * ShowkaseBrowserComponent value, grouped under Default Group with its sibling top bar previews.
 */
package com.rennolin.capsule.design.system.components.appbar

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The composable lambda wraps the preview call, so nothing is drawn until the browser displays
 * this entry; the name and key must match the preview function to stay recognisable.
 */
val CapsuleCenteredTopBarWithActionPreviewDefaultGroupCapsuleCenteredTopBarWithActionPreview = ShowkaseBrowserComponent(
    componentKey = "com.rennolin.capsule.design.system.components.appbar_CapsuleCenteredTopBarWithActionPreview_null_DefaultGroup_CapsuleCenteredTopBarWithActionPreview_0_null",
    group = "Default Group",
    componentName = "CapsuleCenteredTopBarWithActionPreview",
    componentKDoc = "",
    component = @Composable { CapsuleCenteredTopBarWithActionPreview() },
    isDefaultStyle = false
)
