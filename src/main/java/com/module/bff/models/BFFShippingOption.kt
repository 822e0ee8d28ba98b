/*
 * Shipping option as received from the BFF, with every field optional so that decoding does not
 * fail on absent keys; the JSON key "price" maps to priceInDollars.
 */
package com.module.bff.models

import com.module.core.models.ShippingOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFShippingOption(
    @Json(name = "key")
    val key: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "price")
    val priceInDollars: Float? = null,

    @Json(name = "showPrice")
    val showPrice: Boolean? = null
) {
    /**
     * Convert from BFF model to core model
     */
    fun toShippingOption(): ShippingOption {
        // key, name and priceInDollars must be non-null, or requireNotNull throws
        // IllegalArgumentException with the given message; description and showPrice pass through
        // as they are.
        return ShippingOption(
            key = requireNotNull(key) { "Required value (key) was null." },
            name = requireNotNull(name) { "Required value (name) was null." },
            description = description,
            priceInDollars = requireNotNull(priceInDollars) { "Required value (priceInDollars) was null." },
            showPrice = showPrice
        )
    }
}
