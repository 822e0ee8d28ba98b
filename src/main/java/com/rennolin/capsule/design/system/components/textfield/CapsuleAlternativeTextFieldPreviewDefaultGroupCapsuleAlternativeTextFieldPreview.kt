/*
 * Registers CapsuleAlternativeTextFieldPreview with the Showkase browser in the Default Group,
 * under a key built from package, function and group names, with empty documentation and no style.
 */
package com.rennolin.capsule.design.system.components.textfield

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val CapsuleAlternativeTextFieldPreviewDefaultGroupCapsuleAlternativeTextFieldPreview: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("com.rennolin.capsule.design.system.components.textfield_CapsuleAlternativeTextFieldPreview_null_DefaultGroup_CapsuleAlternativeTextFieldPreview_0_null", "Default Group", "CapsuleAlternativeTextFieldPreview", "", { CapsuleAlternativeTextFieldPreview() }, null, false)
