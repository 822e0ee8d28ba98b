/*
 * Registers the DetailedCardPreview composable as an entry in the Showkase browser, under the
 * group "Default Group".
 */
package com.rennolin.capsule.design.system.components.card

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The first string is the entry key; it joins the package, function and group names.
 */
public val DetailedCardPreviewDefaultGroupDetailedCardPreview: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("com.rennolin.capsule.design.system.components.card_DetailedCardPreview_null_DefaultGroup_DetailedCardPreview_0_null",
    "Default Group", "DetailedCardPreview", "", @Composable {
        DetailedCardPreview()
    }, null, false)
