/*
 * Singleton analytics event for inviting family; the getters rebuild the name and source map on
 * each read.
 */
package com.rennolin.capsule.ui.family.events

import com.module.analytic.analytics.AnalyticsEvent

object InviteFamilyEvent : AnalyticsEvent {
    override val eventName: String get() = "Invite Family"
    override val properties: Map<String, Any> get() = mapOf("source" to "Add Family Member Flow")
}
