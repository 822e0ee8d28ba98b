/*
 * Holds one order item as decoded from JSON, with every property nullable and defaulting to null,
 * and converts it to the core OrderItem. The conversion requires id, name, priceInDollars and
 * isRefrigerationRequired, while formattedQuantity and dosage are passed through even when null.
 */
package com.module.bff.models

import com.module.core.models.OrderItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFOrderItem(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "formattedQuantity") val formattedQuantity: String? = null,
    @Json(name = "dosage") val dosage: String? = null,
    @Json(name = "priceInDollars") val priceInDollars: Float? = null,
    @Json(name = "isRefrigerationRequired") val isRefrigerationRequired: Boolean? = null,
) {
    /**
     * Throws IllegalArgumentException naming the first missing required value, checked in the
     * order id, name, priceInDollars, isRefrigerationRequired.
     */
    fun toOrderItem(): OrderItem {
        return OrderItem(
            id = requireNotNull(id) { "Required value (id) was null." },
            name = requireNotNull(name) { "Required value (name) was null." },
            formattedQuantity = formattedQuantity,
            dosage = dosage,
            priceInDollars = requireNotNull(priceInDollars) { "Required value (priceInDollars) was null." },
            isRefrigerationRequired = requireNotNull(isRefrigerationRequired) { "Required value (isRefrigerationRequired) was null." }
        )
    }
}
