/*
 * Singleton event for viewing the invite-family screen, always tagged with the add-family-member
 * flow as source.
 */
package com.rennolin.capsule.ui.family.events

import com.module.analytic.analytics.AnalyticsEvent

object ViewInviteFamilyEvent : AnalyticsEvent {
    override val eventName: String get() = "View Invite Family"
    override val properties: Map<String, Any> get() = mapOf("source" to "Add Family Member Flow")
}
