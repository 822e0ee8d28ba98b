/*
 * Analytics event for viewing Essentials, carrying the given OTCSource's source value as its only
 * property.
 */
package com.module.analytic.analytics

data class ViewedEssentialsEvent(
    val source: OTCSource

) : AnalyticsEvent {

    override val eventName: String = VIEWED_ESSENTIALS_EVENT_NAME
    /**
     * Fixed at construction, so the map never changes for a given instance.
     */
    override val properties: Map<String, Any> = mapOf(SOURCE_KEY to source.source)

    private companion object {
        private const val VIEWED_ESSENTIALS_EVENT_NAME = "View Essentials"
        private const val SOURCE_KEY = "source"
    }

}
