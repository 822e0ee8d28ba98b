/*
 * Holds the active and past order lists as read from JSON and converts them to the core
 * OrderHistory, mapping each entry with toOrderSummary and replacing a missing list with an empty
 * one.
 */
package com.module.bff.models

import com.module.core.models.OrderHistory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFOrderHistory(
        @Json(name = "active") val activeOrders: List<BFFOrderSummary>? = null,
        @Json(name = "past") val pastOrders: List<BFFOrderSummary>? = null
) {
    fun toOrderHistory(): OrderHistory {
        val active = activeOrders?.map { it.toOrderSummary() } ?: listOf()
        val past = pastOrders?.map { it.toOrderSummary() } ?: listOf()

        return OrderHistory(active, past)
    }
}
