/*
 * Sends a category string as the only property of a "Modal Category Scroll" event.
 */
package com.module.analytic.analytics

data class ScrollUpsellHorizontallyEvent(
    val category: String,
): AnalyticsEvent {
    override val eventName: String
        get() = "Modal Category Scroll"
    override val properties: Map<String, Any>
        get() = mapOf(
            "category" to category
        )
}
