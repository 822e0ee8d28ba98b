/*
 * Draws a bottom navigation bar from a list of tab display models and reports taps through one
 * callback. A preview builds a model for every tab and shows the bar inside the app theme and a
 * Scaffold.
 */
package com.rennolin.capsule.ui.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.core.models.MainScreenMenuTab

@Composable
fun MainBottomNavigationMenu(
    tabDisplayModels: List<MainScreenMenuTabDisplayModel>,
    onTabClicked: (MainScreenMenuTab) -> Unit
) {
    BottomNavigation(
        backgroundColor = MaterialTheme.colors.surface
    ) {
        // Items appear in list order. An empty list gives an empty bar, and a duplicate tab gets
        // its own item.
        tabDisplayModels.forEach { tabModel ->
            when (tabModel.tab) {
                // Only the CHAT item gets a 24 dp start inset. Every other tab uses the item's
                // default modifier.
                MainScreenMenuTab.CHAT -> {
                    MainBottomNavigationMenuItem(
                        tabModel, onTabClicked, Modifier.padding(start = 24.dp)
                    )
                }

                else -> MainBottomNavigationMenuItem(tabModel, onTabClicked)
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun MainBottomNavigationMenuPreview() {
    // One model per enum constant, so every tab shows. Only PRESCRIPTIONS gets true for the
    // Boolean argument.
    val mockTabDisplayModels: List<MainScreenMenuTabDisplayModel> =
        MainScreenMenuTab.values().map {
            MainScreenMenuTabDisplayModel(
                it,
                it == MainScreenMenuTab.PRESCRIPTIONS,
                when (it) {
                    MainScreenMenuTab.ESSENTIALS -> "NEW"
                    MainScreenMenuTab.CHAT -> " "
                    else -> null
                }
            )
        }
    CapsuleTheme {
        Scaffold(
            bottomBar = {
                MainBottomNavigationMenu(tabDisplayModels = mockTabDisplayModels) {}
            }) {
        }
    }
}
