/*
 * A singleton analytics event for viewing the order history screen, sent as View Your Orders.
 */
package com.module.analytic.analytics

object ViewedOrderHistoryEvent : AnalyticsEvent {
    override val eventName: String = "View Your Orders"
    override val properties: Map<String, Any> = emptyMap()
}
