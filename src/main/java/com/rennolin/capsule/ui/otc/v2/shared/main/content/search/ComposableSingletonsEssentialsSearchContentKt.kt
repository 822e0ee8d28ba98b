package com.rennolin.capsule.ui.otc.v2.shared.main.content.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.components.buttons.ButtonStyle
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsPreviewData
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsViewOrderCTA
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewState
import com.module.core.models.otc.OTCItemWithQuantity

/**
 * Fixed bottom CTA with a count of 2 and a click that does nothing, passed below as stickyCTAContent.
 */
internal val lambda1: @Composable ColumnScope.() -> Unit = { EssentialsViewOrderCTA(text = stringResource(R.string.continue_to_checkout), cartItemCount = 2, onClick = {}, style = ButtonStyle.PRIMARY) }
/**
 * onItemQuantityChanged copies the map before putting, so the state gets a new Map that differs from the old one
 * and triggers recomposition. An item whose id is already present replaces the earlier entry.
 */
internal val lambda2: @Composable () -> Unit = {
  var allItems by remember { mutableStateOf<Map<String, OTCItemWithQuantity>>(EssentialsPreviewData.shopItemsMap) }
  var searchQuery by remember { mutableStateOf("") }
  EssentialsSearchContent(
      viewState = EssentialsViewState(
          false,
          cartItemCount = 0,
          allItems = allItems,
      ),
      onItemClicked = { _, _ -> },
      onItemQuantityChanged = { allItems = allItems.toMutableMap().apply { put(it.id, it) } },
      onSearchQueryChanged = { searchQuery = it },
      {},
      stickyCTAContent = lambda1
  )
}
