/*
 * A single shared event with no properties, recorded when a password reset request succeeds.
 */
package com.module.analytic.analytics

object RequestPasswordResetSuccessEvent : AnalyticsEvent {
    override val eventName = "Request Password Successful"
    override val properties = emptyMap<String, Any?>()
}
