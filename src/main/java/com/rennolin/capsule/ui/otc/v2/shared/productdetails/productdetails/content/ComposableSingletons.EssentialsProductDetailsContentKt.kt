/*
 * Holds a composable lambda that renders EssentialsProductDetailsContent from a view state kept in
 * remembered mutable state. When a quantity callback writes a copy of that state, the content
 * recomposes with the new localQty. The initial state comes from the shared sample shop item, with
 * the item's badge replaced by an "HSA/FSA" badge and its quantity set to 0. Image, add-to-bag and
 * continue-shopping taps do nothing, and the checkout button is hidden with the outlined style.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.rennolin.capsule.design.system.components.buttons.ButtonStyle
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsPreviewData
import com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.EssentialsProductDetailsViewState
import com.module.core.models.otc.OTCItemBadge

internal object `ComposableSingletons$EssentialsProductDetailsContentKt` {
    /**
     * Only the quantity callbacks change state. Adding stores the count it is given,
     * reset puts it back to 1, and the other callbacks do nothing.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        val previewState = remember {
            // remember keeps one state holder across recompositions. Without it, each
            // recomposition would rebuild the initial state and drop any quantity change.
            mutableStateOf(
                EssentialsProductDetailsViewState(
                    EssentialsPreviewData.shopItem.copy(
                        item = EssentialsPreviewData.shopItem.item.copy(
                            badge = OTCItemBadge(
                                id = "badgeId",
                                name = "HSA/FSA"
                            )
                        ),
                        quantity = 0
                    ),
                    1,
                    0
                )
            )
        }

        EssentialsProductDetailsContent(
            viewState = previewState.value,
            onImageClicked = {},
            onLocalQuantityChanged = { newRequestCount ->
                previewState.value = previewState.value.copy(
                    localQty = newRequestCount
                )
            },
            onAddToBagClicked = {},
            onRemoveItemClicked = {
                previewState.value = previewState.value.copy(
                    localQty = 1
                )
            },
            onContinueShopping = {},
            checkoutButtonStyle = ButtonStyle.OUTLINED,
            checkoutButtonIsVisible = false
        )
    }
}
