/*
 * A singleton analytics event for viewing the onboarding Rx intent step, without properties.
 */
package com.module.analytic.analytics

object ViewedOnboardingRxIntentAnalyticsEvent : AnalyticsEvent {
    override val eventName: String = "View Onboarding Rx Intent"
    override val properties: Map<String, Any?> = emptyMap()
}
