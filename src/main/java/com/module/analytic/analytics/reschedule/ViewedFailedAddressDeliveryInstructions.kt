/*
 * Describes the View Failed Address Delivery Instructions event, which carries the order and
 * delivery address IDs. A getter rebuilds the properties on every access.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class ViewedFailedAddressDeliveryInstructions(
    val orderId: String,
    val deliveryAddressId: String
): AnalyticsEvent {
    override val eventName: String get() = "View Failed Address Delivery Instructions"
    override val properties: Map<String, Any> get() = mapOf(
        "order_id" to orderId,
        "delivery_address_id" to deliveryAddressId,
    )
}
