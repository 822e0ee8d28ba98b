/*
 * Analytics event for choosing an Essentials category, with its source and page.
 */
package com.module.analytic.analytics

data class SelectEssentialsCategoryEvent(
    val categoryName: String,
    val source: EssentialsCategorySource,
    val page: EssentialsAnalyticsPage
) :
    AnalyticsEvent {
    override val eventName: String = "Select Essentials Category"
    /**
     * The category name is reported under the "aisle" key.
     */
    override val properties: Map<String, Any> = mapOf("aisle" to categoryName, "source" to source.source)
}
