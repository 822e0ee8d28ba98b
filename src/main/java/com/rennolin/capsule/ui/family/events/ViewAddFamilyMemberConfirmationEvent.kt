/*
 * Singleton event fired when the add-member confirmation is viewed; it sends an empty property
 * map.
 */
package com.rennolin.capsule.ui.family.events

import com.module.analytic.analytics.AnalyticsEvent

object ViewAddFamilyMemberConfirmationEvent : AnalyticsEvent {
    override val eventName: String = "View Add Family Member Confirmation"
    override val properties: Map<String, Any> get() = mapOf()
}
