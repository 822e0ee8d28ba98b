/*
 * Singleton analytics event whose reported name differs in wording from the object's name; it
 * sends no properties.
 */
package com.module.analytic.analytics.chat

import com.module.analytic.analytics.AnalyticsEvent

object ViewedEndOfHistoryLabelAnalyticsEvent : AnalyticsEvent {
    override val eventName: String
        get() = "View Older Chats Unavailable"

    override val properties: Map<String, Any?>
        get() = mapOf()
}
