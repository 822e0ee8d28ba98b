/*
 * Singleton analytics event for viewing login, with a fixed name and no properties.
 */
package com.module.analytic.analytics

object ViewedLoginEvent : AnalyticsEvent {
    private const val VIEWED_LOGIN_EVENT_NAME = "View Login"
    override val eventName: String = VIEWED_LOGIN_EVENT_NAME
    override val properties: Map<String, Any> = mapOf()
}
