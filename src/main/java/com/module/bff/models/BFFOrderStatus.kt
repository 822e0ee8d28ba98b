/*
 * Lists the order states a JSON payload can carry, with @Json tying each constant to its lowercase
 * wire name, and maps each one to the OrderStatus value of the same name. With generateAdapter =
 * false, no adapter is generated for this enum.
 */
package com.module.bff.models

import com.module.core.models.OrderStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BFFOrderStatus {
    @Json(name = "received") RECEIVED,
    @Json(name = "processing") PROCESSING,
    @Json(name = "preparing") PREPARING,
    @Json(name = "delivering") DELIVERING,
    @Json(name = "delivered") DELIVERED,
    @Json(name = "postponed") POSTPONED;

    fun toOrderStatus(): OrderStatus {
        // The when has no else branch, so adding a constant will not compile until it is mapped
        // here.
        return when (this) {
            RECEIVED -> OrderStatus.RECEIVED
            PROCESSING -> OrderStatus.PROCESSING
            PREPARING -> OrderStatus.PREPARING
            DELIVERING -> OrderStatus.DELIVERING
            DELIVERED -> OrderStatus.DELIVERED
            POSTPONED -> OrderStatus.POSTPONED
        }
    }
}
