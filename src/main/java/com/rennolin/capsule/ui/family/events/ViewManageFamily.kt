/*
 * Analytics event for viewing family management; the caller's free-form source string is passed
 * through unchanged.
 */
package com.rennolin.capsule.ui.family.events

import com.module.analytic.analytics.AnalyticsEvent

data class ViewManageFamily(val source: String) : AnalyticsEvent {
    override val eventName: String = "View Manage Family"
    override val properties: Map<String, Any> = mapOf("source" to source)
}
