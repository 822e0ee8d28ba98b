/*
 * Holds two composable lambdas that render OTCItem from display models built by
 * OTCItemDisplayModel.fromOTCItem, with every callback a no-op.
 */
package com.rennolin.capsule.ui.otc.v1.content

import androidx.compose.runtime.Composable
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCItemDisplayModel

/**
 * The first lambda puts the item in the cart mapped to its own maxQuantity.
 */
internal object `ComposableSingletons$OTCItemKt` {
    // Item whose cart quantity is already at its maximum.
    internal val lambda_1: @Composable () -> Unit = {
        val item = testOTCItem.copy(id = "1", name = "Flonase Allergy Relief")
        OTCItem(
            item = OTCItemDisplayModel.fromOTCItem(
                item = item,
                cartItems = testCartItems.copy(otcItems = mapOf(item to item.maxQuantity))
            ),
            onAddToBagClicked = {},
            onUpdateQuantityClicked = {}
        )
    }

    /**
     * This one passes testCartItems unchanged, without adding this item, and sets the price to 10
     * so the row shows a fixed amount.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val item = testOTCItem.copy(id = "1", name = "Flonase Allergy Relief", price = 10f)
        OTCItem(OTCItemDisplayModel.fromOTCItem(item, testCartItems), {}, {})
    }
}
