/*
 * Reports which medication cards carry a call to action, sending the three lists unchanged as
 * properties.
 */
package com.module.analytic.analytics

data class MedicationCardHasCTAAnalyticsEvent(
    val medicationIds: List<String>,
    val ctaTypes: List<String>,
    val patientMedIdAndCtaType: List<String>,
) : AnalyticsEvent {
    override val eventName = "Medication Card Has CTA"
    /**
     * Built once at construction; keys are the tracking names.
     */
    override val properties: Map<String, Any> = mapOf(
        "patientmedication_ids" to medicationIds,
        "cta_type" to ctaTypes,
        "patient_med_id_and_cta_type" to patientMedIdAndCtaType
    )
}
