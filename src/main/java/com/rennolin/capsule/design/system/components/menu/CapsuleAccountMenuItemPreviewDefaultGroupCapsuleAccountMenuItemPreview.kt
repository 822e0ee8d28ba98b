/*
 * Registers the account menu item preview as a Showkase browser component in the Default Group,
 * taking its content from a shared lambda that calls the preview.
 */
package com.rennolin.capsule.design.system.components.menu

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key string embeds the package, group and function name that the next two arguments repeat.
 */
public val CapsuleAccountMenuItemPreviewDefaultGroupCapsuleAccountMenuItemPreview: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    "com.rennolin.capsule.design.system.components.menu_CapsuleAccountMenuItemPreview_null_DefaultGroup_CapsuleAccountMenuItemPreview_0_null",
    "Default Group",
    "CapsuleAccountMenuItemPreview",
    "",
    ComposableSingletonsCapsuleAccountMenuItemPreviewDefaultGroupCapsuleAccountMenuItemPreviewKt.lambda_1,
    null,
    false,
  )
