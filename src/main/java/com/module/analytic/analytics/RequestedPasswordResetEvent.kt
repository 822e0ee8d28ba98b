/*
 * A single shared event with no properties, recorded when a password reset is requested.
 */
package com.module.analytic.analytics

object RequestedPasswordResetEvent : AnalyticsEvent {
    override val eventName = "Request Password Reset"
    override val properties = emptyMap<String, Any?>()
}
