/*
 * Describes the View Failed Delivery Reschedule event for an order. The caller chooses the source,
 * which is sent by its analyticsKey, and the map is fixed at construction.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class ViewedFailedDeliveryReschedule(
    val source: RescheduleSource,
    val orderId: String,
): AnalyticsEvent {
    override val eventName: String = "View Failed Delivery Reschedule"
    override val properties: Map<String, Any> = mapOf(
        "source" to source.analyticsKey,
        "order_id" to orderId,
    )
}
