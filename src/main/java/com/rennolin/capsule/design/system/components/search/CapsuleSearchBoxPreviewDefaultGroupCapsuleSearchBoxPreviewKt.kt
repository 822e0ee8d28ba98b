/*
 * Registers the plain search box preview as a Showkase browser component under "Default Group".
 * Its render lambda calls that preview directly.
 */
package com.rennolin.capsule.design.system.components.search

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val CapsuleSearchBoxPreviewDefaultGroupCapsuleSearchBoxPreview = ShowkaseBrowserComponent(
    "com.rennolin.capsule.design.system.components.search_CapsuleSearchBoxPreview_null_DefaultGroup_CapsuleSearchBoxPreview_0_null",
    "Default Group",
    "CapsuleSearchBoxPreview",
    "",
    { CapsuleSearchBoxPreview() },
    null,
    false
)
