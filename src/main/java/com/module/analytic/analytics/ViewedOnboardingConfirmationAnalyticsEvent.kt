/*
 * A singleton analytics event for viewing the onboarding confirmation step; it sends an empty
 * property map.
 */
package com.module.analytic.analytics

object ViewedOnboardingConfirmationAnalyticsEvent : AnalyticsEvent {
    override val eventName: String = "View Onboarding Confirmation"
    override val properties: Map<String, Any?> = emptyMap()
}
