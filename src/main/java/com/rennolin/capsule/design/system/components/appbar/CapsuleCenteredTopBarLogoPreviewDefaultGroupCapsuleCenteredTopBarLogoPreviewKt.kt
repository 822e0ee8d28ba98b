/*
 * Registers the CapsuleCenteredTopBarLogoPreview composable with the Showkase browser as a single
 * ShowkaseBrowserComponent entry, listed under the Default Group.
 */
package com.rennolin.capsule.design.system.components.appbar

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key strings together the package, component name and group with spaces removed; the lambda
 * calls the preview only when Showkase renders it.
 */
val CapsuleCenteredTopBarLogoPreviewDefaultGroupCapsuleCenteredTopBarLogoPreview = ShowkaseBrowserComponent(
    componentKey = "com.rennolin.capsule.design.system.components.appbar_CapsuleCenteredTopBarLogoPreview_null_DefaultGroup_CapsuleCenteredTopBarLogoPreview_0_null",
    group = "Default Group",
    componentName = "CapsuleCenteredTopBarLogoPreview",
    componentKDoc = "",
    component = @Composable { CapsuleCenteredTopBarLogoPreview() },
    isDefaultStyle = false
)
