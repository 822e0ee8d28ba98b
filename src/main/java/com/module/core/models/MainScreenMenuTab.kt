/*
 * Each constant binds a tab's filled icon for the selected state, its outlined icon for the
 * unselected state, and its label; declaration order fixes the order of values().
 */
package com.module.core.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class MainScreenMenuTab(
    @DrawableRes val selectedIconRes: Int,
    @DrawableRes val unselectedIconRes: Int,
    @StringRes val labelTextRes: Int
) {
    PRESCRIPTIONS(R.drawable.ic_prescriptions_filled, R.drawable.ic_prescriptions_outlined, R.string.prescriptions),
    ESSENTIALS(R.drawable.ic_essentials_filled, R.drawable.ic_essentials_outlined, R.string.essentials),
    CHAT(R.drawable.ic_chat_filled, R.drawable.ic_chat_outlined, R.string.chat)
}
