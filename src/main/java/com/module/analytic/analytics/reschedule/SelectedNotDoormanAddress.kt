/*
 * Records choosing an address that is not a doorman address, sending the order id and delivery
 * address id.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class SelectedNotDoormanAddress(
    val orderId: String,
    val deliveryAddressId: String
) : AnalyticsEvent {
    override val eventName: String
        get() = "Select Not Doorman Address"

    /**
     * A getter, so a new map is built on each read.
     */
    override val properties: Map<String, Any>
        get() = mapOf(
            "order_id" to orderId,
            "delivery_address_id" to deliveryAddressId
        )
}
