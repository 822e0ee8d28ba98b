/*
 * Renders EssentialsCategoriesList with two fixed categories built from sample items and click
 * handlers that do nothing, while each quantity change is written into a remembered map of items
 * keyed by id.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsPreviewData
import com.module.analytic.analytics.EssentialsCategorySource
import com.module.core.models.otc.OTCItemWithQuantity

/**
 * Exposes the composable as a static JVM field, so every caller shares the one lambda held by this
 * object.
 */
object ComposableSingletonsEssentialsCategoriesListKt {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        var shopItemsMap by remember {
            // Remembered so added items survive recomposition. The remembered onItemQuantityChanged reads the
            // current map through this state on every call.
            mutableStateOf<Map<String, OTCItemWithQuantity>>(EssentialsPreviewData.shopItemsMap)
        }
        val recentlyAdded = mapOf("Allergy & Sinus" to listOf(
            EssentialsPreviewData.shopItem, EssentialsPreviewData.shopItem2, EssentialsPreviewData.shopItem3
        ), "Children's Medicine" to listOf(
            EssentialsPreviewData.shopItem))
        EssentialsCategoriesList(
            itemsByCategory = recentlyAdded,
            onCategoryClicked = { _: String, _: EssentialsCategorySource -> },
            onItemQuantityChanged = remember {
                { item: OTCItemWithQuantity ->
                    // Replace the item in a copy of the preview state
                    val updated = shopItemsMap.toMutableMap()
                    // Keying by id replaces an existing entry and adds any unknown id; e.g. a copy
                    // of shopItem2 with a new quantity swaps only shopItem2's entry.
                    updated[item.id] = item
                    // Assigning a new map is what makes the state register a change; mutating the
                    // old map in place would go unnoticed.
                    shopItemsMap = updated
                }
            },
            onItemClicked = { _: OTCItemWithQuantity, _: String -> }
        )
    }
}
