/*
 * Holds two composable lambdas that render EssentialsProductDetailsQuantityControl with fixed view
 * states and callbacks that do nothing. This shows the control in two quantity setups without any
 * state changes.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.content

import androidx.compose.runtime.Composable
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsPreviewData
import com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.EssentialsProductDetailsViewState

internal object `ComposableSingletons$EssentialsProductDetailsQuantityControlKt` {
    /**
     * First setup: the shared sample item with its quantity forced to 0, passed with the values 1
     * and 0.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        EssentialsProductDetailsQuantityControl(
            viewState = EssentialsProductDetailsViewState(
                EssentialsPreviewData.shopItem.copy(
                    quantity = 0,
                ),
                1,
                0,
            ),
            onQuantityChanged = {},
            onAddToBagClicked = {},
            onRemoveItemClicked = {},
        )
    }

    /**
     * Second setup: the item quantity and both other values are all 2, so every count is nonzero.
     */
    internal val lambda_2: @Composable (() -> Unit) = {
        EssentialsProductDetailsQuantityControl(
            viewState = EssentialsProductDetailsViewState(
                EssentialsPreviewData.shopItem.copy(
                    quantity = 2,
                ),
                2,
                2,
            ),
            onQuantityChanged = {},
            onAddToBagClicked = {},
            onRemoveItemClicked = {},
        )
    }
}
