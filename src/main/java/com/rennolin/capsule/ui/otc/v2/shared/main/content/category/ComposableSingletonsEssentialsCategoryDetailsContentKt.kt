/*
 * Renders EssentialsCategoryDetailsContent in two configurations over the same sample items.
 * lambda_1 shows the app bar and search, and keeps both the search query and item quantities in
 * remembered state. lambda_3 hides both and passes lambda_2, a continue shopping button with a
 * cart count of 2, as its last argument. Both build an EssentialsViewState whose allItems is the
 * remembered map and whose selected category, Allergy & Sinus, lists three item ids. A quantity
 * change replaces the map, which re-runs the body, rebuilds the view state and redraws the items.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.category

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsPreviewData
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsViewOrderCTA
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewState
import com.module.core.models.otc.OTCItemWithQuantity

object ComposableSingletonsEssentialsCategoryDetailsContentKt {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        var shopItemsMap by remember {
            // Remembered so edits survive recomposition; each run of the body reads it again as
            // the view state's allItems.
            mutableStateOf<Map<String, OTCItemWithQuantity>>(EssentialsPreviewData.shopItemsMap)
        }
        var searchQuery by remember { mutableStateOf("") }
        val viewState = EssentialsViewState(
            false,
            allItems = shopItemsMap,
            selectedCategory = "Allergy & Sinus",
            categoriesToItemIdsMap = mapOf("Allergy & Sinus" to listOf(
                EssentialsPreviewData.shopItem.id, EssentialsPreviewData.shopItem2.id, EssentialsPreviewData.shopItem3.id
            ), "Children's Medicine" to listOf(
                EssentialsPreviewData.shopItem.id))
        )
        EssentialsCategoryDetailsContent(
            viewState = viewState,
            showAppBar = true,
            onBackButtonClicked = {},
            onItemClicked = { _, _ -> },
            onItemQuantityChanged = remember {
                { item: OTCItemWithQuantity, _: Boolean ->
                    // Replace the item in a copy of the preview state
                    val updated = shopItemsMap.toMutableMap()
                    updated[item.id] = item
                    // Setting a new map re-runs this body, which builds a fresh
                    // EssentialsViewState carrying the changed item.
                    shopItemsMap = updated
                }
            },
            showSearch = true,
            onSearchQueryChanged = remember { { query: String? -> searchQuery = query.orEmpty() } },
            onChatButtonClicked = {}
        )
    }

    /**
     * Takes a ColumnScope receiver, so it can only be invoked where a column scope is available,
     * as when lambda_3 passes it to the content below.
     */
    @JvmField
    val lambda_2: @Composable ColumnScope.() -> Unit = {
        EssentialsViewOrderCTA(
            text = stringResource(R.string.continue_shopping),
            cartItemCount = 2,
            onClick = {}
        )
    }

    /**
     * Same sample data and quantity handling as lambda_1, but with no app bar or search, so no
     * query state is kept and the search callback ignores its input.
     */
    @JvmField
    val lambda_3: @Composable () -> Unit = {
        var shopItemsMap by remember {
            mutableStateOf<Map<String, OTCItemWithQuantity>>(EssentialsPreviewData.shopItemsMap)
        }
        val viewState = EssentialsViewState(
            false,
            allItems = shopItemsMap,
            selectedCategory = "Allergy & Sinus",
            categoriesToItemIdsMap = mapOf("Allergy & Sinus" to listOf(
                EssentialsPreviewData.shopItem.id, EssentialsPreviewData.shopItem2.id, EssentialsPreviewData.shopItem3.id
            ), "Children's Medicine" to listOf(
                EssentialsPreviewData.shopItem.id))
        )
        EssentialsCategoryDetailsContent(
            viewState = viewState,
            showAppBar = false,
            onBackButtonClicked = {},
            onItemClicked = { _, _ -> },
            onItemQuantityChanged = remember {
                { item: OTCItemWithQuantity, _: Boolean ->
                    // Replace the item in a copy of the preview state
                    val updated = shopItemsMap.toMutableMap()
                    updated[item.id] = item
                    // As in lambda_1, the new map rebuilds the view state on the next
                    // recomposition.
                    shopItemsMap = updated
                }
            },
            showSearch = false,
            onSearchQueryChanged = {},
            onChatButtonClicked = {},
            lambda_2
        )
    }
}
