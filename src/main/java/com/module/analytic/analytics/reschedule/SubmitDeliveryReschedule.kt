/*
 * Records submitting a delivery reschedule with the order and delivery address ids; the getters
 * rebuild both values on each read.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class SubmitDeliveryReschedule(
    val orderId: String,
    val deliveryAddressId: String
) : AnalyticsEvent {
    override val eventName: String
        get() = "Submit Delivery Reschedule"

    override val properties: Map<String, Any>
        get() = mapOf(
            "order_id" to orderId,
            "delivery_address_id" to deliveryAddressId
        )
}
