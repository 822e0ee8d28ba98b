/*
 * A single shared event with no properties, recorded when a password reset request fails.
 */
package com.module.analytic.analytics

object RequestPasswordResetFailedEvent : AnalyticsEvent {
    override val eventName = "Request Password Failed"
    override val properties = emptyMap<String, Any?>()
}
