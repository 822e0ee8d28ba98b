/*
 * Renders EssentialsCategoryRow for one category holding every item of a remembered sample map,
 * and writes each quantity change back into that map.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsPreviewData
import com.module.core.models.otc.OTCItemWithQuantity

object ComposableSingletonsEssentialsCategoryRowKt {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        var shopItemsMap by remember {
            mutableStateOf<Map<String, OTCItemWithQuantity>>(EssentialsPreviewData.shopItemsMap)
        }
        val itemsList = shopItemsMap.values.toList()
        EssentialsCategoryRow(
            categoryName = "Allergy & Sinus",
            onCategoryClicked = {},
            items = itemsList,
            onItemQuantityChanged = remember {
                { item: OTCItemWithQuantity ->
                    // Replace the item in a copy of the preview state
                    val updated = shopItemsMap.toMutableMap()
                    // toMutableMap copies into a LinkedHashMap, so a replaced id keeps its place
                    // in the row and a new id is appended last.
                    updated[item.id] = item
                    // The new map triggers recomposition, which rebuilds itemsList from its
                    // values.
                    shopItemsMap = updated
                }
            },
            onItemClicked = {}
        )
    }
}
