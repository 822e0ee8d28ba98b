/*
 * Registers the preview of a search with a non-empty query as a Showkase browser component under
 * "Default Group". The long first string serves as the component's identifying key.
 */
package com.rennolin.capsule.design.system.components.search

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val CapsuleSearchNonEmptyQueryPreviewDefaultGroupCapsuleSearchNonEmptyQueryPreview =
    ShowkaseBrowserComponent(
        "com.rennolin.capsule.design.system.components.search_CapsuleSearchNonEmptyQueryPreview_null_DefaultGroup_CapsuleSearchNonEmptyQueryPreview_0_null",
        "Default Group",
        "CapsuleSearchNonEmptyQueryPreview",
        "",
        { CapsuleSearchNonEmptyQueryPreview() },
        null,
        false
    )
