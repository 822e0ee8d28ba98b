/*
 * Event for collapsing a family member's meds that reports primary status, the patient id and the
 * location's display string.
 */
package com.module.analytic.analytics

data class CollapseFamilyMemberMedsAnalyticsEvent(
    val isPrimary: Boolean,
    val patientId: String,
    val location: CollapseFamilyMemberMedsLocation
): AnalyticsEvent {
    override val eventName: String = "Collapse Family Member Meds"
    override val properties: Map<String, Any> = mapOf(
            "is_primary" to isPrimary,
            "patient_id" to patientId,
            "location" to location.location
        )
}
