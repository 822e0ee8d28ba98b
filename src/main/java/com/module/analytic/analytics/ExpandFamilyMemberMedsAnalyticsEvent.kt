package com.module.analytic.analytics

/**
 * Triggered when a user expands another account or subaccounts meds
 */
internal data class ExpandFamilyMemberMedsAnalyticsEvent(
    val isPrimary: Boolean,
    val patientId: String,
    val location: CollapseFamilyMemberMedsLocation
): AnalyticsEvent {
    /**
     * Both values are built once when the event is created, so later changes to the inputs are not
     * reflected.
     */
    override val eventName: String = "Expand Family Member Meds"
    override val properties: Map<String, Any?> = mapOf(
        "is_primary" to isPrimary,
        "patient_id" to patientId,
        "location" to location.location
    )
}
