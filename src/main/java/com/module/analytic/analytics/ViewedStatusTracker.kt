/*
 * Records a view of the status tracker for one patient medication, sending its ID and state in a
 * map fixed at construction.
 */
package com.module.analytic.analytics

import kotlin.collections.mapOf

data class ViewedStatusTracker(val patientMedicationId: String, val state: String) : AnalyticsEvent {
    override val eventName: String = "View Status Tracker"
    override val properties: Map<String, Any?> = mapOf(
        "patient_medications_id" to patientMedicationId,
        "state" to state
    )
}
