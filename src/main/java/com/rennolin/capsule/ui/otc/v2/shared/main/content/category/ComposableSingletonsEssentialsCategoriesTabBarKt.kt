/*
 * Renders EssentialsCategoriesTabBar with five fixed category labels and a click handler that
 * ignores the chosen category.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.category

import androidx.compose.runtime.Composable

object ComposableSingletonsEssentialsCategoriesTabBarKt {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        EssentialsCategoriesTabBar(
            listOf("Allergy", "Cough, cold & flu", "Pain & fever", "First aid", "Personal care"),
            onCategoryClicked = {}
        )
    }
}
