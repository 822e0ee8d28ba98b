/*
 * Sets each entry's quantity to the cart's count for its item, or zero if the item is absent; keys
 * are kept.
 */
package com.module.core.models.otc

import com.module.core.models.CartItems

fun Map<String, OTCItemWithQuantity>.updateWithCartItems(
    cartItems: CartItems,
): Map<String, OTCItemWithQuantity> {
    return mapValues { (_, orderItem) ->
        orderItem.copy(quantity = cartItems.otcItems[orderItem.item] ?: 0)
    }
}
