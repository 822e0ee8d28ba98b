/*
 * Analytics event for viewing a failed address verification on an order. Its name and properties
 * are getters, so the map is rebuilt on each read.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class ViewedVerifyFailedAddress(
    val orderId: String,
    val deliveryAddressId: String
) : AnalyticsEvent {
    override val eventName: String
        get() = "View Verify Failed Address"

    override val properties: Map<String, Any>
        get() = mapOf(
            "order_id" to orderId,
            "delivery_address_id" to deliveryAddressId
        )
}
