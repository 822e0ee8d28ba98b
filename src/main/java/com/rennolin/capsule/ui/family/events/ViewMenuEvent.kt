/*
 * Singleton analytics event for viewing the menu, sent with no properties.
 */
package com.rennolin.capsule.ui.family.events

import com.module.analytic.analytics.AnalyticsEvent

object ViewMenuEvent : AnalyticsEvent {
    override val eventName: String get() = "View Menu"
    override val properties: Map<String, Any> get() = mapOf()
}
