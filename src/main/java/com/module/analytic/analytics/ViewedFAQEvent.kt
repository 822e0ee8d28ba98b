/*
 * Analytics event for viewing the FAQ, sending the given source string unchanged as its sole
 * property.
 */
package com.module.analytic.analytics

data class ViewedFAQEvent(
    val source: String
) : AnalyticsEvent {

    override val eventName: String = VIEWED_FAQ_EVENT_NAME
    override val properties: Map<String, Any> = mapOf(SOURCE_KEY to source)

    /**
     * Holds known source values; callers can still pass any string, since the constructor takes a
     * plain String.
     */
    object Source {
        const val HOME = "/rx/home"
    }

    private companion object {
        private const val VIEWED_FAQ_EVENT_NAME = "View FAQ"
        private const val SOURCE_KEY = "source"
    }

}
