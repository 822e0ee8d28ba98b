/*
 * Singleton analytics event with a fixed name and no properties, so every report of it is
 * identical.
 */
package com.module.analytic.analytics.chat

import com.module.analytic.analytics.AnalyticsEvent

object ViewedChatErrorActionAnalyticsEvent : AnalyticsEvent {
    override val eventName: String
        get() = "View Chat Error Action"

    override val properties: Map<String, Any?>
        get() = mapOf()
}
