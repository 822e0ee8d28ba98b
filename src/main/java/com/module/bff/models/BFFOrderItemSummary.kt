/*
 * Holds an order item summary decoded from JSON, with id and name nullable and defaulting to null,
 * and converts it to the core OrderItemSummary, which requires both.
 */
package com.module.bff.models

import com.module.core.models.OrderItemSummary
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFOrderItemSummary(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null
) {
    /**
     * Throws IllegalArgumentException if id, which is checked first, or name is null.
     */
    fun toOrderItemSummary(): OrderItemSummary {
        return OrderItemSummary(
            id = requireNotNull(id) { "Required value (id) was null." },
            name = requireNotNull(name) { "Required value (name) was null." }
        )
    }
}
