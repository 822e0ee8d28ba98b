/*
 * Builds the analytics event sent when a delivery window is chosen. The companion factory turns a
 * DeliveryWindow into the three string properties, which are fixed once the event is constructed.
 */
package com.module.analytic.analytics

import com.module.core.models.DeliveryWindow

data class SelectedDeliveryWindowEvent(
    val cartId: String,
    val selectedWindow: String,
    val selectedDate: String,
) : AnalyticsEvent {

    override val eventName: String = "Select Delivery Window"

    override val properties: Map<String, Any> = mapOf(
        "cart_id" to cartId,
        "selected_window" to selectedWindow,
        "selected_date" to selectedDate,
    )

    companion object {
        // Copies the window's interval and date text as they are, with no formatting applied here.
        fun fromDeliveryWindow(
            selectedWindow: DeliveryWindow,
            cartId: String,
        ): SelectedDeliveryWindowEvent {
            return SelectedDeliveryWindowEvent(
                cartId = cartId,
                selectedWindow = selectedWindow.timeIntervalString,
                selectedDate = selectedWindow.formattedDate
            )
        }
    }

}
