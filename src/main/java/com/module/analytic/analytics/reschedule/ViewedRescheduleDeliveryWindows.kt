/*
 * Builds the analytics event sent when the delivery windows for rescheduling an order are shown.
 * The companion factory flattens the per-day window lists into one list. From that list it derives
 * the same-day flag, the window count and the first window's interval text. The properties map
 * then reports these values, along with the source and the order id, under fixed keys.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent
import com.module.core.DeliveryWindowsForDay
import com.module.core.models.DeliveryWindow

data class ViewedRescheduleDeliveryWindows(
    val source: RescheduleSource,
    val orderId: String,
    val sameDayAvailability: Boolean,
    val windowsAvailableCount: Int,
    val earliestWindow: String
) : AnalyticsEvent {
    override val eventName = "View Reschedule Delivery Window"

    /**
     * This map is built once, at construction, from the constructor values, and it sends the
     * source as its analyticsKey.
     */
    override val properties: Map<String, Any> = mapOf(
        "source" to source.analyticsKey,
        "order_id" to orderId,
        "windows_available_count" to windowsAvailableCount,
        "same_day_availability" to sameDayAvailability,
        "earliest_window" to earliestWindow
    )

    companion object {
        fun fromDeliveryWindowsList(
            availableWindows: List<DeliveryWindowsForDay>,
            orderId: String,
            source: RescheduleSource
        ): ViewedRescheduleDeliveryWindows {
            // For example, two days holding 2 and 3 windows give one list of 5 in the input day
            // order, so windowsAvailableCount is 5.
            val deliveryWindows: List<DeliveryWindow> = availableWindows.flatMap { it.deliveryWindows }

            // Empty input gives false, a count of 0 and an empty earliestWindow, because the first
            // window is then null.
            return ViewedRescheduleDeliveryWindows(
                source = source,
                orderId = orderId,
                sameDayAvailability = deliveryWindows.any { it.isToday },
                windowsAvailableCount = deliveryWindows.size,
                earliestWindow = deliveryWindows.firstOrNull()?.timeIntervalString ?: ""
            )
        }
    }
}
