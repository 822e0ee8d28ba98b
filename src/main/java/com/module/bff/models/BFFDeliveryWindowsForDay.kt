/*
 * Holds one day's delivery windows as parsed from JSON, and converts them into the core
 * DeliveryWindowsForDay model.
 */
package com.module.bff.models

import com.module.core.DeliveryWindowsForDay
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFDeliveryWindowsForDay(
    @Json(name="day")
    val dayString: String? = null,
    @Json(name="deliveryWindows")
    val deliveryWindows: List<BFFDeliveryWindow>? = null
) {
    /**
     * requireNotNull throws IllegalArgumentException if either field is null. Otherwise each
     * window is converted through its own toDeliveryWindow, keeping list order.
     */
    fun toDeliveryWindowsForDay(): DeliveryWindowsForDay =
        DeliveryWindowsForDay(
            dayString = requireNotNull(this.dayString) { "Required value (dayString) was null." },
            deliveryWindows = requireNotNull(this.deliveryWindows) { "Required value (deliveryWindows) was null." }.let {
                it.map { it.toDeliveryWindow() }
            }
        )
}
