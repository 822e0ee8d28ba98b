/*
 * Holds a composable that draws ShopContent from sample preview data. The item map and search text
 * live in remembered state, and the callbacks update them, so the preview reacts to input. Two
 * sample categories map to lists of sample item ids.
 */
package com.rennolin.capsule.ui.otc.v2.shop.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsPreviewData
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewState

internal object ShopContentComposableSingletons {
  // Shop content filled with preview sample data.
  internal var `lambda-1`: @Composable () -> Unit = {
      val allItems = remember { mutableStateOf(EssentialsPreviewData.shopItemsMap) }
      val searchQuery = remember { mutableStateOf("") }
      ShopContent(EssentialsViewState(
          isLoading = false,
          allItems = allItems.value,
          categoriesToItemIdsMap = mapOf(
              "Allergy & Sinus" to listOf(EssentialsPreviewData.shopItem.id, EssentialsPreviewData.shopItem2.id,
              EssentialsPreviewData.shopItem3.id),
              "Children's Medicine" to listOf(EssentialsPreviewData.shopItem.id)),
      ),{ _, _ ->  },
      { _, _ ->  },
          { shopItem, _ -> allItems.value = allItems.value.toMutableMap().apply {
              // The item is stored under its own id, so an item with an id already present
              // replaces the old entry. Copying the map first means the state gets a new map
              // object instead of an edited one.
              put(shopItem.id, shopItem)
            }
          },{ searchQuery.value = it },{  })
    }
}
