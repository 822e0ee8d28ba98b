/*
 * Carries a cart line parsed from JSON with every field optional, and converts it to the core
 * CartItem only when all four fields are present.
 */
package com.module.bff.models

import com.module.core.models.cart.CartItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCartItem(
    @Json(name = "id") val id: String? = null,
    @Json(name = "product") val product: BFFCartProduct? = null,
    @Json(name = "price") val price: String? = null,
    @Json(name = "quantity") val quantity: Int? = null
) {
    /**
     * Checks id, product, price and quantity in that order, so the IllegalArgumentException names
     * the first null one. product is converted through its own toCartProduct.
     */
    fun toCartItem(): CartItem {
        val id = requireNotNull(id) { "Required value (id) was null." }
        val product = requireNotNull(product) { "Required value (product) was null." }
        val price = requireNotNull(price) { "Required value (price) was null." }
        val quantity = requireNotNull(quantity) { "Required value (quantity) was null." }

        return CartItem(
            id,
            product.toCartProduct(),
            price,
            quantity
        )
    }
}
