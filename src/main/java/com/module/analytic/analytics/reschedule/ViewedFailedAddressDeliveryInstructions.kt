package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class ViewedFailedAddressDeliveryInstructions(
    val orderId: String,
    val deliveryAddressId: String
): AnalyticsEvent {
    /**
     * The reported event name differs from the class name; look up events by this string.
     */
    override val eventName: String get() = "View Verify Failed Address"
    override val properties: Map<String, Any> get() = mapOf(
        "order_id" to orderId,
        "delivery_address_id" to deliveryAddressId,
    )
}
