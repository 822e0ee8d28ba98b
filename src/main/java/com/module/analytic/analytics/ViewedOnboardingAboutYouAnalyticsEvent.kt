/*
 * A singleton analytics event for viewing the onboarding About You step, with no properties.
 */
package com.module.analytic.analytics

object ViewedOnboardingAboutYouAnalyticsEvent : AnalyticsEvent {
    override val eventName: String = "View Onboarding About You"
    override val properties: Map<String, Any?> = emptyMap()
}
