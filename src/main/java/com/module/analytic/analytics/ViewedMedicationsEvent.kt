/*
 * Records a view of the medications screen as an analytics event, with dependent status, request
 * counts and active medication IDs as properties.
 */
package com.module.analytic.analytics

import kotlin.collections.mapOf

data class ViewedMedicationsEvent(
    val hasDependents: Boolean,
    val pendingRequestCount: Int,
    val readyToCheckOutCount: Int,
    val countActiveMeds: Int,
    val activeMedicationIds: List<String>
) : AnalyticsEvent {
    override val eventName: String = "View Medications"
    /**
     * Built once at construction; the ID list is sent as a single list value under one key.
     */
    override val properties = mapOf(
        "has_dependents" to hasDependents,
        "pending_requests" to pendingRequestCount,
        "ready_to_check_out_count" to readyToCheckOutCount,
        "count_active_meds" to countActiveMeds,
        "patient_medication_id" to activeMedicationIds
    )
}
