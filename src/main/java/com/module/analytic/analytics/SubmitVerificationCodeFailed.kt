/*
 * Singleton analytics event for a failed verification code submission, without properties.
 */
package com.module.analytic.analytics

object SubmitVerificationCodeFailed : AnalyticsEvent {

    override val eventName: String = "Submit Verification Code Failed"

    override val properties: Map<String, Any> = emptyMap()
}
