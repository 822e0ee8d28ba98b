/*
 * Describes the View Doorman Confirmation event, which identifies both the order and its delivery
 * address. Its properties are a new map built on each read.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class ViewedDoormanConfirmation(
    val orderId: String,
    val deliveryAddressId: String
): AnalyticsEvent {
    override val eventName: String get() = "View Doorman Confirmation"
    override val properties: Map<String, Any> get() = mapOf(
        "order_id" to orderId,
        "delivery_address_id" to deliveryAddressId,
    )
}
