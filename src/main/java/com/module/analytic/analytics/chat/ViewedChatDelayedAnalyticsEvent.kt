/*
 * Singleton analytics event with a fixed name and an empty property map, so it carries no
 * per-occurrence data.
 */
package com.module.analytic.analytics.chat

import com.module.analytic.analytics.AnalyticsEvent

object ViewedChatDelayedAnalyticsEvent : AnalyticsEvent {
    override val eventName: String
        get() = "View Chat Delayed"

    override val properties: Map<String, Any?>
        get() = mapOf()
}
