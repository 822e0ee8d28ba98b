/*
 * Pairs a menu tab with its selection state and optional badge text. The icon is chosen from the
 * tab's selected or unselected resource on each read.
 */
package com.rennolin.capsule.ui.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.module.core.models.MainScreenMenuTab

data class MainScreenMenuTabDisplayModel(
    val tab: MainScreenMenuTab,
    val isSelected: Boolean,
    val notificationBadgeText: String? = null
) {
    @get:DrawableRes
    val iconRes get() = if (isSelected) tab.selectedIconRes else tab.unselectedIconRes

    @get:StringRes
    val labelTextRes get() = tab.labelTextRes
}
