/*
 * Registers the MedCardPreview composable as an entry in the Showkase browser, under the group
 * "Default Group".
 */
package com.rennolin.capsule.design.system.components.card

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The first string is the entry key; it joins the package, function and group names.
 */
public val MedCardPreviewDefaultGroupMedCardPreview: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("com.rennolin.capsule.design.system.components.card_MedCardPreview_null_DefaultGroup_MedCardPreview_0_null",
    "Default Group", "MedCardPreview", "", @Composable {
        MedCardPreview()
    }, null, false)
