/*
 * Holds the main screen's state and derives the selected tab index, the bottom navigation items
 * with their badges, and whether the bar shows. The defaults describe a loading screen with no
 * tabs.
 */
package com.rennolin.capsule.ui.main

import android.os.Bundle
import com.rennolin.capsule.R
import com.module.core.models.MainScreenMenuTab

data class MainViewState(
    val displayContent: Boolean = false,
    val displayProgress: Boolean = true,
    val selectedTab: MainScreenMenuTab = MainScreenMenuTab.PRESCRIPTIONS,
    val tabs: List<MainScreenMenuTab> = emptyList(),
    val tabArgs: Bundle? = null,
    val unreadMessageCount: Int = 0,
    val essentialsNavGraph: Int = R.navigation.otc_nav_graph
) {
    private val showUnreadMessageBadge: Boolean
        get() = unreadMessageCount > 0
    /**
     * Returns -1 when selectedTab is not in tabs, as with the empty default list.
     */
    val selectedTabIndex: Int
        get() = tabs.indexOf(selectedTab)
    val bottomNavigationMenuItems: List<MainScreenMenuTabDisplayModel>
        get() = tabs.map {
            MainScreenMenuTabDisplayModel(
                tab = it,
                isSelected = it == selectedTab,
                notificationBadgeText = it.notificationBadgeTextForItem()
            )
        }

    private fun MainScreenMenuTab.notificationBadgeTextForItem() = when (this) {
        // A single space gives the chat tab a badge with no visible count. Every other tab gets no
        // badge.
        MainScreenMenuTab.CHAT -> if (showUnreadMessageBadge) " " else null
        else -> null
    }

    /**
     * Needs at least two tabs, so with one tab or none the bar is hidden.
     */
    val displayBottomNavigation: Boolean
        get() = bottomNavigationMenuItems.size > 1
}
