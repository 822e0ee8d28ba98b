/*
 * Singleton analytics event for viewing forgot-password, with a fixed name and an empty property
 * map.
 */
package com.module.analytic.analytics

object ViewedForgotPasswordEvent : AnalyticsEvent {
    private const val VIEWED_FORGOT_PASSWORD_EVENT_NAME = "View Forgot Password"
    override val eventName: String = VIEWED_FORGOT_PASSWORD_EVENT_NAME
    override val properties: Map<String, Any> = mapOf()
}
