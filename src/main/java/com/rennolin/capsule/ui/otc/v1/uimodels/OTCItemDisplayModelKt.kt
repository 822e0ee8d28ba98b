/*
 * Returns a new map with the same keys, where each model takes its quantity from the cart, or
 * takes minQuantity with inCart false when the item is not in the cart.
 */
@file:JvmName("OTCItemDisplayModelKt")

package com.rennolin.capsule.ui.otc.v1.uimodels

import com.module.core.models.CartItems

fun Map<String, OTCItemDisplayModel>.updateWithCartItems(
    cartItems: CartItems
): Map<String, OTCItemDisplayModel> {
    val newMap = mutableMapOf<String, OTCItemDisplayModel>()
    forEach { (s, otcItemDisplayModel) ->
        val newQuantity = cartItems.otcItems[otcItemDisplayModel.otcItem]
        val inCart = newQuantity != null
        newMap[s] =
            otcItemDisplayModel.copy(quantity = newQuantity ?: otcItemDisplayModel.minQuantity, inCart = inCart)
    }

    return newMap
}
