/*
 * Builds the "View Essentials Category" event; the category name is sent under the aisle key.
 */
package com.module.analytic.analytics

internal data class ViewEssentialsCategoryEvent(
    val categoryName: String,
    val page: EssentialsAnalyticsPage
) : AnalyticsEvent {
    override val eventName: String = "View Essentials Category"

    override val properties: Map<String, Any> = buildMap {
        this["aisle"] = categoryName
    }
}
