package com.rennolin.capsule.ui.otc.v1

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCCategoryDisplayModel
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCItemDisplayModel
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCListItemDisplayModel
import com.module.core.models.OTCCategory
import com.module.core.models.otc.OTCItem

/**
 * otcItems is computed once per instance, so each copy() with new data or filter text rebuilds it.
 */
data class OTCViewState(
    //initial state progress bar visible
    val displayProgressBar: Boolean = true,
    //All otc categories
    val categories: List<OTCCategory> = emptyList(),
    //All otc items mapped to uiModel
    val allOtcItemsMap: Map<String, OTCItemDisplayModel> = emptyMap(),
    val filterText: String = "",
    val errorState: ErrorDisplayModel? = null
) {

    val displayContent: Boolean
        get() {
            return displayProgressBar.not() && errorState == null
        }

    //This will hold list of otc items to be displayed in list.
    val otcItems: List<OTCListItemDisplayModel> = if (filterText.isBlank()) {
        getItemsByCategory()
    } else {
        getFilteredItemsBySearchQuery()
    }

    /**
     * Each category adds its header, even when none of its items are found.
     */
    private fun getItemsByCategory(): List<OTCListItemDisplayModel> {
        return mutableListOf<OTCListItemDisplayModel>().apply {
            categories.forEach { category ->
                val categoryItems = mutableListOf<OTCListItemDisplayModel>()
                //First entry will be the category Display Model
                categoryItems.add(OTCCategoryDisplayModel(category.name))
                //Following items will be otc items in the category
                val items = category.items.mapNotNull { item: OTCItem ->
                    allOtcItemsMap[item.id]
                }
                // Items missing from allOtcItemsMap are dropped; an item in several categories
                // appears under each.
                categoryItems.addAll(items)
                addAll(categoryItems)
            }
        }
    }

    private fun getFilteredItemsBySearchQuery(): List<OTCListItemDisplayModel> {
        if (filterText.isBlank()) return allOtcItemsMap.values.toList()

        // Case-insensitive substring match on name: "aspirin" matches "Aspirin 81mg".
        return allOtcItemsMap
            .values
            .filter { uiModel ->
                uiModel.name.contains(filterText, ignoreCase = true)
            }
    }
}
