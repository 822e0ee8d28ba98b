/*
 * Registers the linear step indicator preview with Showkase under the Default Group, passing an
 * inline composable lambda that calls the preview directly.
 */
package com.rennolin.capsule.design.system.components.progress

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key string embeds the package, group and function name that the next two arguments repeat.
 */
public val CapsuleLinearStepIndicatorPreviewDefaultGroupCapsuleLinearStepIndicatorPreview: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    "com.rennolin.capsule.design.system.components.progress_CapsuleLinearStepIndicatorPreview_null_DefaultGroup_CapsuleLinearStepIndicatorPreview_0_null",
    "Default Group",
    "CapsuleLinearStepIndicatorPreview",
    "",
    @Composable { CapsuleLinearStepIndicatorPreview() },
    null,
    false,
  )
