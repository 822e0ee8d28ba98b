/*
 * Exposes the CapsuleCenteredTopBarPreview composable to the Showkase browser as one
 * ShowkaseBrowserComponent value in the Default Group.
 */
package com.rennolin.capsule.design.system.components.appbar

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * componentKey differs from the sibling top bar entries only by the component name, which appears
 * in it twice; isDefaultStyle false leaves it unmarked as a default style.
 */
val CapsuleCenteredTopBarPreviewDefaultGroupCapsuleCenteredTopBarPreview = ShowkaseBrowserComponent(
    componentKey = "com.rennolin.capsule.design.system.components.appbar_CapsuleCenteredTopBarPreview_null_DefaultGroup_CapsuleCenteredTopBarPreview_0_null",
    group = "Default Group",
    componentName = "CapsuleCenteredTopBarPreview",
    componentKDoc = "",
    component = @Composable { CapsuleCenteredTopBarPreview() },
    isDefaultStyle = false
)
