/*
 * Describes the checkout delivery-window analytics event and builds it from the per-day window
 * groups and the optional selected window; name and properties are fixed once at construction.
 */
package com.module.analytic.analytics

import com.module.core.DeliveryWindowsForDay
import com.module.core.models.DeliveryWindow

data class ViewedCheckoutDeliveryWindowsEvent(
    val cartId: String,
    val sameDayAvailability: Boolean,
    val windowsAvailableCount: Int,
    val earliestWindow: String,
    val selectedWindow: String,
    val selectedDate: String
) : AnalyticsEvent {

    override val eventName: String = "View Checkout Delivery Window"
    /**
     * Built once from the constructor values rather than by a getter; copy() makes a new instance,
     * so it gets its own map.
     */
    override val properties: Map<String, Any?> = mapOf(
        "cart_id" to cartId,
        "windows_available_count" to windowsAvailableCount,
        "same_day_availability" to sameDayAvailability,
        "earliest_window" to earliestWindow,
        "selected_window" to selectedWindow,
        "selected_date" to selectedDate
    )

    companion object {
        fun fromDeliveryWindowsList(
            selectedWindow: DeliveryWindow?,
            availableWindows: List<DeliveryWindowsForDay>,
            cartId: String
        ): ViewedCheckoutDeliveryWindowsEvent {
            // Keeps the given day order, so the first window overall is the one reported as
            // earliest, and the count spans every day.
            val allWindows = availableWindows.flatMap { it.deliveryWindows }
            val sameDayAvailable = allWindows.any { it.isToday }

            return ViewedCheckoutDeliveryWindowsEvent(
                cartId = cartId,
                sameDayAvailability = sameDayAvailable,
                windowsAvailableCount = allWindows.size,
                earliestWindow = allWindows.firstOrNull()?.timeIntervalString ?: "",
                selectedWindow = selectedWindow?.timeIntervalString ?: "No Window Selected",
                selectedDate = selectedWindow?.formattedDate ?: "No Date Selected"
            )
        }
    }
}
