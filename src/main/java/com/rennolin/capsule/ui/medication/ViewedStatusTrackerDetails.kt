/*
 * Analytics event for viewing status tracker details, sending the patient medication id and the
 * given state string unchanged.
 */
package com.rennolin.capsule.ui.medication

import com.module.analytic.analytics.AnalyticsEvent

data class ViewedStatusTrackerDetails(
    val patientMedicationId: String,
    val state: String,
) : AnalyticsEvent {
    override val eventName = "View Status Tracker Details"
    override val properties: Map<String, Any> = mapOf(
        "patient_medications_id" to patientMedicationId,
        "state" to state
    )
}
