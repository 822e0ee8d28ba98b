/*
 * Registers the empty-search preview as a Showkase browser component under "Default Group", so the
 * component browser can list it and render it by calling that preview.
 */
package com.rennolin.capsule.design.system.components.search

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val CapsuleEmptySearchPreviewDefaultGroupCapsuleEmptySearchPreview = ShowkaseBrowserComponent(
    "com.rennolin.capsule.design.system.components.search_CapsuleEmptySearchPreview_null_DefaultGroup_CapsuleEmptySearchPreview_0_null",
    "Default Group",
    "CapsuleEmptySearchPreview",
    "",
    { CapsuleEmptySearchPreview() },
    null,
    false
)
