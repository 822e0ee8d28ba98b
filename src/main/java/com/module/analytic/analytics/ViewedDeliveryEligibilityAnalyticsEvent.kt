/*
 * Singleton analytics event for viewing the onboarding delivery-area eligibility form; it sends no
 * properties.
 */
package com.module.analytic.analytics

object ViewedDeliveryEligibilityAnalyticsEvent : AnalyticsEvent {

    override val eventName = "View Onboarding Delivery Area Eligibility Form"
    override val properties = emptyMap<String, Any>()
}
