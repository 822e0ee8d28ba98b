/*
 * Registers CapsuleAlternativeTextFieldWithErrorPreview with the Showkase browser in the Default
 * Group, under a key built from the package, function and group names, with empty documentation
 * text and no style name.
 */
package com.rennolin.capsule.design.system.components.textfield

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val CapsuleAlternativeTextFieldWithErrorPreviewDefaultGroupCapsuleAlternativeTextFieldWithErrorPreview: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("com.rennolin.capsule.design.system.components.textfield_CapsuleAlternativeTextFieldWithErrorPreview_null_DefaultGroup_CapsuleAlternativeTextFieldWithErrorPreview_0_null", "Default Group", "CapsuleAlternativeTextFieldWithErrorPreview", "", { CapsuleAlternativeTextFieldWithErrorPreview() }, null, false)
