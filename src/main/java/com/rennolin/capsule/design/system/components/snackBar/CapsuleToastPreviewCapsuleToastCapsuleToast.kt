/*
 * Registers the CapsuleToastPreview composable with the Showkase browser in group CapsuleToast
 * under the name CapsuleToast, with empty documentation text and no style name.
 */
package com.rennolin.capsule.design.system.components.snackBar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val CapsuleToastPreviewCapsuleToastCapsuleToast: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("com.rennolin.capsule.design.system.components.snackBar_CapsuleToastPreview_null_CapsuleToast_CapsuleToast_0_null", "CapsuleToast", "CapsuleToast", "", { CapsuleToastPreview() }, null, false)
