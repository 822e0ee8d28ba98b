/*
 * A single shared event with no properties, recorded for a first prescription order.
 */
package com.module.analytic.analytics

object PlacedFirstRXOrder : AnalyticsEvent {
    override val eventName = "Place First Rx Order"
    override val properties = emptyMap<String, Any?>()
}
