/*
 * Reports a refill request tap, keyed by its source and a single medication id.
 */
package com.module.analytic.analytics

data class SelectedRequestRefillCTA(
    val source: SelectRequestRefillCTASource,
    val medicationId: String,
) : AnalyticsEvent {
    override val eventName: String = "Select Request Refill CTA"
    override val properties: Map<String, Any> = mapOf(
        "source" to source.source,
        "patientmedication_ids" to medicationId
    )
}
