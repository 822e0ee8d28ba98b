/*
 * Registers the preview of the search box on the primary color as a Showkase browser component
 * under "Default Group". Its render lambda calls that preview composable with no arguments.
 */
package com.rennolin.capsule.design.system.components.search

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val CapsuleSearchBoxOnPrimaryColorPreviewDefaultGroupCapsuleSearchBoxOnPrimaryColorPreview = ShowkaseBrowserComponent(
    "com.rennolin.capsule.design.system.components.search_CapsuleSearchBoxOnPrimaryColorPreview_null_DefaultGroup_CapsuleSearchBoxOnPrimaryColorPreview_0_null",
    "Default Group",
    "CapsuleSearchBoxOnPrimaryColorPreview",
    "",
    { CapsuleSearchBoxOnPrimaryColorPreview() },
    null,
    false
)
