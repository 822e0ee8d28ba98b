/*
 * Analytics event for tapping the call doctor call to action, with its source label and medication
 * id.
 */
package com.module.analytic.analytics

data class SelectedCallDoctorCTA(val source: CallDoctorSource, val medicationId: String) :
    AnalyticsEvent {
    override val eventName: String = "Select Call Doctor CTA"
    override val properties: Map<String, Any> = mapOf(
        "source" to source.source,
        "patient_medication_id" to medicationId
    )
}
