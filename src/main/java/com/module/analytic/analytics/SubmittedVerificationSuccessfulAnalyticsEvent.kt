/*
 * Singleton analytics event for a successful verification code submission, with no properties.
 */
package com.module.analytic.analytics

object SubmittedVerificationSuccessfulAnalyticsEvent : AnalyticsEvent {

    override val eventName: String = "Submit Verification Code Successful"

    override val properties: Map<String, Any> = emptyMap()
}
