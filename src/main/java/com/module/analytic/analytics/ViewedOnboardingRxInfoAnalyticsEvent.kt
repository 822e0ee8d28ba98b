/*
 * A singleton analytics event for viewing the onboarding Rx info step, without properties.
 */
package com.module.analytic.analytics

object ViewedOnboardingRxInfoAnalyticsEvent : AnalyticsEvent {
    override val eventName: String = "View Onboarding Rx Info"
    override val properties: Map<String, Any?> = emptyMap()
}
