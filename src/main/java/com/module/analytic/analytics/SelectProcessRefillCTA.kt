/*
 * Analytics event for tapping the process refill call to action, with its source and one
 * medication id.
 */
package com.module.analytic.analytics

data class SelectProcessRefillCTA(val source: ProcessRefillCTASource, val medicationId: String) :
    AnalyticsEvent {
    override val eventName: String = "Select Process Refill CTA"
    override val properties: Map<String, Any> = mapOf(
        "source" to source.name,
        "patientmedication_ids" to medicationId
    )
}
