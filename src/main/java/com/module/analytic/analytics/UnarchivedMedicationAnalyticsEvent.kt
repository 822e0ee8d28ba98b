/*
 * Builds the "Unarchive Medication" analytics event with both medication ids, the expiry flag and
 * where the action started.
 */
package com.module.analytic.analytics

internal data class UnarchivedMedicationAnalyticsEvent(
    val patientMedicationId: String,
    val medicationId: String,
    val isExpired: Boolean,
    val source: UnarchiveMedicationSource
) : AnalyticsEvent {
    override val eventName: String = "Unarchive Medication"

    override val properties: Map<String, Any> = buildMap {
        this["patientmedication_id"] = patientMedicationId
        this["is_expired"] = isExpired
        this["medication_id"] = medicationId
        // Sends the enum's label, such as "Medication Card Swipe", rather than the constant's
        // name.
        this["source"] = source.source
    }
}
