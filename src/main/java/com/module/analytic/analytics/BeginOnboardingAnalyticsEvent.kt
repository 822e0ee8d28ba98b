/*
 * Singleton event marking the start of onboarding, with no properties.
 */
package com.module.analytic.analytics

internal object BeginOnboardingAnalyticsEvent : AnalyticsEvent {
    override val eventName: String
        get() = "Begin Onboarding"
    override val properties: Map<String, Any>
        get() = emptyMap()
}
