/*
 * A single shared event that carries only its name and no properties.
 */
package com.module.analytic.analytics

object SubmitIneligibleLeadAnalyticsEvent : AnalyticsEvent {
    override val eventName: String
        get() = "Submit Ineligible Lead"
    override val properties: Map<String, Any>
        get() = emptyMap()
}
