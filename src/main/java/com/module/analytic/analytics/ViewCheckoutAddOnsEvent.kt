/*
 * Builds the "View Checkout Add-Ons" event, sending itemCount under the otc_count key.
 */
package com.module.analytic.analytics

internal data class ViewCheckoutAddOnsEvent(
    val itemCount: Int
) : AnalyticsEvent {
    override val eventName: String = "View Checkout Add-Ons"
    override val properties: Map<String, Any> = buildMap {
        this["otc_count"] = itemCount
    }
}
