/*
 * Records which delivery window a user picked while rescheduling an order. Callers either pass the
 * window and date as ready-made strings or use the factory to take them from a DeliveryWindow.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent
import com.module.core.models.DeliveryWindow

data class SelectedRescheduleDeliveryWindows(
    val source: RescheduleSource,
    val orderId: String,
    val selectedWindow: String,
    val selectedDate: String
) : AnalyticsEvent {
    override val eventName = "Select Reschedule Delivery Window"

    /**
     * Built once when the event is created, holding four string entries.
     */
    override val properties: Map<String, Any> = mapOf(
        "source" to source.analyticsKey,
        "order_id" to orderId,
        "selected_window" to selectedWindow,
        "selected_date" to selectedDate
    )

    companion object {
        // Flattens the window into two strings: timeIntervalString becomes selected_window and
        // formattedDate becomes selected_date.
        fun fromDeliveryWindow(
            selectedWindow: DeliveryWindow,
            orderId: String,
            source: RescheduleSource
        ): SelectedRescheduleDeliveryWindows {
            return SelectedRescheduleDeliveryWindows(
                source = source,
                orderId = orderId,
                selectedWindow = selectedWindow.timeIntervalString,
                selectedDate = selectedWindow.formattedDate
            )
        }
    }
}
