/*
 * Reports a cancelled request-refill action with its source and one patient medication id.
 */
package com.module.analytic.analytics

data class CancelRequestRefill(
    val source: SelectRequestRefillCTASource,
    val medicationId: String
) : AnalyticsEvent {

    override val eventName: String = "Cancel Request Refill"

    /**
     * The source is sent as its name value, and the single id goes as one string under the plural
     * key.
     */
    override val properties: Map<String, Any> = mapOf(
        "source" to source.name,
        "patientmedication_ids" to medicationId
    )
}
