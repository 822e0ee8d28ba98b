/*
 * Analytics event for opening the add-family-member screen, reporting the entry point's display
 * text as source.
 */
package com.rennolin.capsule.ui.family.events

import com.module.analytic.analytics.AnalyticsEvent

data class ViewedAddFamilyMemberEvent(val source: AddFamilyMemberSource) : AnalyticsEvent {
    override val eventName: String = "View Add Family Member"
    override val properties: Map<String, Any> = mapOf("source" to source.value)
}
