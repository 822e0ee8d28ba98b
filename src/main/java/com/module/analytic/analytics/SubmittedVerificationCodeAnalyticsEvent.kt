/*
 * Singleton analytics event for submitting a verification code, carrying no properties.
 */
package com.module.analytic.analytics

object SubmittedVerificationCodeAnalyticsEvent : AnalyticsEvent {

    override val eventName: String = "Submit Verification Code"

    override val properties: Map<String, Any> = emptyMap()
}
