/*
 * Analytics event for a successful delivery reschedule; its name and its single order_id property
 * are set once, when the instance is built.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class DeliveryRescheduledSuccessfully(val orderId: String) : AnalyticsEvent {
    override val eventName: String = "Delivery Reschedule Successful"
    override val properties: Map<String, Any?> = mapOf(
        "order_id" to orderId,
    )
}
