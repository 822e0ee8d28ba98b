/*
 * Carries the menu tabs, the selected index and tab, optional arguments and a navigation graph id
 * as one value.
 */
package com.rennolin.capsule.ui.main

import android.os.Bundle
import com.module.core.models.MainScreenMenuTab

data class ViewPagerChangedData(
    val tabs: List<MainScreenMenuTab>,
    val selectedIndex: Int,
    val arguments: Bundle?,
    val selectedTab: MainScreenMenuTab,
    val essentialsNavGraph: Int
)
