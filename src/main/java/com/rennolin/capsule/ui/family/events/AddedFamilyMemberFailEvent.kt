/*
 * Analytics event for a failed add-family-member attempt; the map allows null, so a missing
 * errorCode still appears.
 */
package com.rennolin.capsule.ui.family.events

import com.module.analytic.analytics.AnalyticsEvent

data class AddedFamilyMemberFailEvent(val errorCode: String?) : AnalyticsEvent {
    override val eventName: String = "Add Family Member Failed"
    override val properties: Map<String, Any?> = mapOf(
        "error_code" to errorCode,
        "error_summary" to "Failed connection"
    )
}
