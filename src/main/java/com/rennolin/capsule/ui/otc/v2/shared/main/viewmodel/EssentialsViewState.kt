package com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.analytic.analytics.OTCItemPosition
import com.module.core.models.otc.OTCItemWithQuantity

/**
 * Items are kept once, keyed by ID. The category and search lists hold only IDs, so the derived
 * lists are rebuilt from allItems, and any ID without an item is dropped.
 */
data class EssentialsViewState(
    val isLoading: Boolean = false,
    val cartItemCount: Int = 0,
    val allItems: Map<String, OTCItemWithQuantity> = emptyMap(),
    val selectedCategory: String? = null,
    val categoriesToItemIdsMap: Map<String, List<String>> = emptyMap(), // Maps category names to a list of item IDs
    val searchQuery: String? = null, // To hold the current search query
    val filteredResultIds: List<String> = emptyList(), // To hold the IDs of the filtered items
    val errorDisplayModel: ErrorDisplayModel? = null
) {
    // Derived properties, computed once when the state is created
    val itemsByCategory: Map<String, List<OTCItemWithQuantity>> =
        categoriesToItemIdsMap.mapValues { (_, itemIds) ->
            itemIds.mapNotNull { allItems[it] }
        }

    val filteredResults: List<OTCItemWithQuantity> = filteredResultIds.mapNotNull { allItems[it] }

    val filteredResultsByCategory: List<OTCItemWithQuantity> =
        categoriesToItemIdsMap[selectedCategory]?.mapNotNull { allItems[it] } ?: emptyList()

    // Helper function to get the category for a given item ID
    fun getCategoryForItemId(itemId: String): String? {
        // If an ID appears in several categories, the first match in the map's iteration order
        // wins. Returns null if the ID is in none.
        return categoriesToItemIdsMap.entries.find { (_, itemIds) ->
            itemIds.contains(itemId)
        }?.key
    }

    fun calculateItemPositionForAnalytics(
        itemId: String,
        category: String?
    ): OTCItemPosition {
        // Use the passed category or get it from the ID if not provided
        val selectedCategory = category ?: getCategoryForItemId(itemId)

        // An unknown category gives section -1, an empty name and item position -1. For example,
        // with keys [A, B] and the item second in B, the section is 1 and the item is 1.
        return OTCItemPosition(
            categoryIndex = categoriesToItemIdsMap.keys.indexOf(selectedCategory),
            categoryName = selectedCategory ?: "",
            itemIndex = selectedCategory?.let { categoriesToItemIdsMap[selectedCategory]?.indexOf(itemId) } ?: -1,
            itemName = allItems[itemId]?.name ?: ""
        )
    }
}
