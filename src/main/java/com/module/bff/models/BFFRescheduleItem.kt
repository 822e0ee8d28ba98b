/*
 * Holds one reschedule item's name and price as read from JSON, and copies both values unchanged
 * into the core RescheduleItem model.
 */
package com.module.bff.models

import com.module.core.models.RescheduleItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFRescheduleItem(
    @Json(name = "name") val name: String?,
    @Json(name = "price") val price: String?
) {
    fun toRescheduleItem(): RescheduleItem {
        return RescheduleItem(
            name = this.name,
            price = this.price
        )
    }
}
