/*
 * Analytics event for a family member added, reporting the entry point's display text under
 * "source".
 */
package com.rennolin.capsule.ui.family.events

import com.module.analytic.analytics.AnalyticsEvent

data class AddedFamilyMemberEvent(val source: AddFamilyMemberSource) : AnalyticsEvent {
    override val eventName: String = "Add Family Member"
    override val properties: Map<String, Any> = mapOf("source" to source.value)
}
