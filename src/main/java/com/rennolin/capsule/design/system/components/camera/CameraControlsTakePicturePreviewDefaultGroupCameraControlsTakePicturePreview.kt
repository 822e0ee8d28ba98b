package com.rennolin.capsule.design.system.components.camera

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Contains the component metadata for CameraControlsTakePicturePreview
 * Group Name: Default Group
 */
internal val CameraControlsTakePicturePreviewDefaultGroupCameraControlsTakePicturePreview = ShowkaseBrowserComponent(
    "com.rennolin.capsule.design.system.components.camera_CameraControlsTakePicturePreview_null_DefaultGroup_CameraControlsTakePicturePreview_0_null",
    "Default Group",
    "CameraControlsTakePicturePreview",
    "",
    { CameraControlsTakePicturePreview() },
    null,
    false
)
