/*
 * Constant event carrying only its name and an empty property map.
 */
package com.module.analytic.analytics

object CreateLeadAnalyticsEvent: AnalyticsEvent {
    override val eventName: String get() = "Create Lead"
    override val properties: Map<String, Any> get() = emptyMap()
}
