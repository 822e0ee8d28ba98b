/*
 * Holds four composable lambdas that render lists built from EssentialsPreviewData.shopItemsMap.
 * Two are vertical OTCItemList variants with the contact-us entry shown, and two are
 * OTCItemHorizontalList variants, one in essentials style and one in upsell style. Each lambda
 * remembers its own map state, and the list receives the map's values as a list. A quantity change
 * replaces the whole map with a copy in which the changed item overwrites the entry under its id.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsPreviewData

internal object `ComposableSingletons$OTCItemListKt` {

  /**
   * A new map is assigned instead of editing the old one in place, because state only recomposes
   * readers when a new value is set; an in-place edit would leave the list showing stale
   * quantities.
   */
  internal val lambda_1: @Composable () -> Unit = {
    val shopItemsState = remember { mutableStateOf(EssentialsPreviewData.shopItemsMap) }
    OTCItemList(
      style = OTCItemListStyle.essentialsStyle,
      items = shopItemsState.value.values.toList(),
      onItemQuantityChanged = { it ->
        shopItemsState.value =
          shopItemsState.value.toMutableMap().also { map -> map[it.id] = it }
      },
      onItemClicked = {},
      showContactUsItem = true,
      onChatButtonClicked = {},
    )
  }

  /**
   * Takes the same arguments as lambda_1.
   */
  internal val lambda_2: @Composable () -> Unit = {
    val shopItemsState = remember { mutableStateOf(EssentialsPreviewData.shopItemsMap) }
    OTCItemList(
      style = OTCItemListStyle.essentialsStyle,
      items = shopItemsState.value.values.toList(),
      onItemQuantityChanged = { it ->
        shopItemsState.value =
          shopItemsState.value.toMutableMap().also { map -> map[it.id] = it }
      },
      onItemClicked = {},
      showContactUsItem = true,
      onChatButtonClicked = {},
    )
  }

  internal val lambda_3: @Composable () -> Unit = {
    val shopItemsState = remember { mutableStateOf(EssentialsPreviewData.shopItemsMap) }
    OTCItemHorizontalList(
      style = OTCItemListStyle.essentialsStyle,
      items = shopItemsState.value.values.toList(),
      onItemQuantityChanged = { it ->
        shopItemsState.value =
          shopItemsState.value.toMutableMap().also { map -> map[it.id] = it }
      },
      onItemClicked = {},
    )
  }

  internal val lambda_4: @Composable () -> Unit = {
    val shopItemsState = remember { mutableStateOf(EssentialsPreviewData.shopItemsMap) }
    OTCItemHorizontalList(
      style = OTCItemListStyle.upsellStyle,
      items = shopItemsState.value.values.toList(),
      onItemQuantityChanged = { it ->
        shopItemsState.value =
          shopItemsState.value.toMutableMap().also { map -> map[it.id] = it }
      },
      onItemClicked = {},
    )
  }
}
