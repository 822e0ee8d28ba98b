/*
 * Holds a cart item whose fields are all optional, converts it to a core OTCCartItem, and builds
 * request items from a map of items to quantities.
 */
package com.module.bff.models

import com.module.core.models.otc.OTCCartItem
import com.module.core.models.otc.OTCItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFOTCCartItem(
    @Json(name="id") val id: String? = null,
    @Json(name="quantity") val quantity: Int? = null,
    @Json(name="product") val product: BFFCartProduct? = null,
    @Json(name="price") val price: String? = null
) {
    fun toOTCCartItem(): OTCCartItem {
        // Each requireNotNull throws IllegalArgumentException naming the field, so conversion
        // stops at the first null field.
        val id = requireNotNull(id) { "Required value (id) was null." }
        val quantity = requireNotNull(quantity) { "Required value (quantity) was null." }
        val product = requireNotNull(product) { "Required value (product) was null." }
        val price = requireNotNull(price) { "Required value (price) was null." }
        // The arguments go in the order id, quantity, price, product, which differs from this
        // class's declaration order.
        return OTCCartItem(id, quantity, price, product.toCartProduct())
    }

    companion object {
        /**
         * A null map gives null; each entry gives an item with only id and quantity, so product
         * and price stay null and toOTCCartItem on that result would throw.
         */
        fun fromItemMap(items: Map<OTCItem, Int>?): List<BFFOTCCartItem>? {
            return items?.map {
                BFFOTCCartItem(id = it.key.id, quantity = it.value)
            }
        }
    }
}
