/*
 * Singleton verification-code view event that sends no properties.
 */
package com.module.analytic.analytics

object ViewedCodeEntryAnalyticsEvent : AnalyticsEvent {
    override val eventName: String = "View Verification Code"

    override val properties: Map<String, Any?> = emptyMap()
}
