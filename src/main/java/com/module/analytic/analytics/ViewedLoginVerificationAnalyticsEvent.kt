/*
 * Singleton analytics event for viewing login verification; its name is a private constant and its
 * properties an empty map.
 */
package com.module.analytic.analytics

object ViewedLoginVerificationAnalyticsEvent : AnalyticsEvent {

    private const val VIEWED_LOGIN_VERIFICATION_EVENT_NAME = "View Login Verification"
    override val eventName = VIEWED_LOGIN_VERIFICATION_EVENT_NAME
    override val properties = emptyMap<String, Any>()
}
