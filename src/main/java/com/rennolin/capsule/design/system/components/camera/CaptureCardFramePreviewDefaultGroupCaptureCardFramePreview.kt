package com.rennolin.capsule.design.system.components.camera

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Contains the component metadata for CaptureCardFramePreview
 * Group Name: Default Group
 */
internal val CaptureCardFramePreviewDefaultGroupCaptureCardFramePreview = ShowkaseBrowserComponent(
    "com.rennolin.capsule.design.system.components.camera_CaptureCardFramePreview_null_DefaultGroup_CaptureCardFramePreview_0_null",
    "Default Group",
    "CaptureCardFramePreview",
    "",
    { CaptureCardFramePreview() },
    null,
    false
)
