/*
 * Renders the bottom navigation menu from the current view state. Because viewState.value is read
 * inside the composable, the menu recomposes when the state changes, and tab clicks are routed
 * through MainFragmentBindViewAction.
 */
package com.rennolin.capsule.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class MainFragmentBindViewLambda(
    private val viewState: State<MainViewState>,
    private val fragment: MainFragment
) {
    @Composable
    fun invoke(
    ) {
        MainBottomNavigationMenu(
            tabDisplayModels = viewState.value.bottomNavigationMenuItems,
            onTabClicked = MainFragmentBindViewAction(fragment)
        )
    }
}
