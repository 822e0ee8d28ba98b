/*
 * Holds a composable lambda that draws UpsellEssentialsContent from fixed preview data, with no
 * view model. Items live in a remembered state map, and the view state is rebuilt from that map on
 * each recomposition. The one working callback writes changed items back into the map, so quantity
 * edits appear on screen.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsPreviewData
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewState
import com.module.analytic.analytics.EssentialsCategorySource
import com.module.core.models.otc.OTCItemWithQuantity

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$UpsellEssentialsContentKt` {
    internal val `lambda-1`: @Composable (() -> Unit) = @Composable {
        // remember keeps the map across recompositions; without it each pass would reset to the
        // preview data and lose quantity changes.
        val shopItemsMap: MutableState<Map<String, OTCItemWithQuantity>> = remember {
            mutableStateOf(EssentialsPreviewData.shopItemsMap)
        }
        val dummyEssentialsViewState = EssentialsViewState(
            isLoading = false,
            allItems = shopItemsMap.value,
            categoriesToItemIdsMap = mapOf(
                "Allergy & Sinus" to listOf(
                    EssentialsPreviewData.shopItem.id,
                    EssentialsPreviewData.shopItem2.id,
                    EssentialsPreviewData.shopItem3.id,
                ),
                "Children's Medicine" to listOf(EssentialsPreviewData.shopItem.id),
            ),
        )
        val title = stringResource(R.string.upsell_essentials_title)
        // Every callback except onUpdateItem ignores its input and does nothing.
        val onViewMoreAllergy: () -> Unit = {}
        val onViewMoreChildren: () -> Unit = {}
        val onViewAll: (String, EssentialsCategorySource) -> Unit = { _, _ -> }
        val onTrackAddToCart: (allItem: OTCItemWithQuantity, query: String?) -> Unit = { _, _ -> }
        val onUpdateItem: (OTCItemWithQuantity) -> Unit = remember {
            { item: OTCItemWithQuantity ->
                shopItemsMap.value = shopItemsMap.value.toMutableMap().apply {
                    this[item.id] = item
                }
            }
        }
        val onBackButtonClicked: () -> Unit = {}
        UpsellEssentialsContent(
            viewState = dummyEssentialsViewState,
            headerCopy = title,
            onDismiss = onViewMoreAllergy,
            openSearch = onViewMoreChildren,
            onCategoryClicked = onViewAll,
            onItemClicked = onTrackAddToCart,
            onItemQuantityChanged = onUpdateItem,
            onContinueToCheckout = onBackButtonClicked,
        )
    }
}
