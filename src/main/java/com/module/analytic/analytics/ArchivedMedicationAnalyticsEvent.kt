/*
 * Reports an archived medication with both ids, its expiry flag and where the archive started.
 */
package com.module.analytic.analytics

internal data class ArchivedMedicationAnalyticsEvent(
    val patientMedicationId: String,
    val medicationId: String,
    val isExpired: Boolean,
    val source: ArchivedMedicationSource
) : AnalyticsEvent {

    override val eventName: String = "Archive Medication"

    /**
     * The source is sent as its text, so MedCardSwipe is reported as "Medication Card Swipe".
     */
    override val properties: Map<String, Any> = mapOf(
        "patientmedication_id" to patientMedicationId,
        "is_expired" to isExpired,
        "medication_id" to medicationId,
        "source" to source.source
    )
}
