/*
 * Registers CapsuleAlternativeTextFieldLoadingPreview with the Showkase browser in the Default
 * Group, under a key built from the package, function and group names, with empty documentation
 * text and no style name.
 */
package com.rennolin.capsule.design.system.components.textfield

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val CapsuleAlternativeTextFieldLoadingPreviewDefaultGroupCapsuleAlternativeTextFieldLoadingPreview: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("com.rennolin.capsule.design.system.components.textfield_CapsuleAlternativeTextFieldLoadingPreview_null_DefaultGroup_CapsuleAlternativeTextFieldLoadingPreview_0_null", "Default Group", "CapsuleAlternativeTextFieldLoadingPreview", "", { CapsuleAlternativeTextFieldLoadingPreview() },
        null, false)
