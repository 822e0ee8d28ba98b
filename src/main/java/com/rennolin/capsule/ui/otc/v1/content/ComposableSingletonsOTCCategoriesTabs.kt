/*
 * Holds a composable lambda that renders OTCCategoriesTabs over five fixed category names and
 * keeps the selected index in remembered state, so clicking a tab updates the selection and
 * recomposes the tabs.
 */
package com.rennolin.capsule.ui.otc.v1.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The click handler captures the state holder, not a copy of the index, so it keeps working after
 * being remembered.
 */
internal object `ComposableSingletons$OTCCategoriesTabsKt` {
    // Sample tabs with a locally held selection.
    internal val lambda_1: @Composable () -> Unit = {
        val selectedTab = remember { mutableStateOf(0) }
        val categories = listOf("Allergy", "Cough, cold & flu", "Pain & fever", "First aid", "Personal care")
        OTCCategoriesTabs(
            categories = categories,
            onCategoryClicked = remember { { index: Int, _: String -> selectedTab.value = index } },
            selectedTabIndex = selectedTab.value,
        )
    }
}
