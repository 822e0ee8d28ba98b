/*
 * Analytics event for opening a medication's details, sending whether it is archived and its
 * patient medication id under snake_case keys.
 */
package com.rennolin.capsule.ui.medication

import com.module.analytic.analytics.AnalyticsEvent

data class ViewedMedicationDetailsEvent(
    val isArchived: Boolean,
    val patientMedicationId: String
) : AnalyticsEvent {
    override val eventName = "View Medication Details"
    override val properties: Map<String, Any> = mapOf(
        "is_archived" to isArchived,
        "patient_medications_id" to patientMedicationId
    )
}
