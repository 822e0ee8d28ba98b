/*
 * Analytics event sent when a delivery window reschedule is submitted; it carries only the order
 * id, fixed at construction.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class RescheduleDeliveryWindowSubmitted(val orderId: String) : AnalyticsEvent {
    override val eventName: String = "Submit Delivery Reschedule"
    override val properties: Map<String, Any?> = mapOf(
        "order_id" to orderId,
    )
}
