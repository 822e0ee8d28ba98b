/*
 * Holds a pending prescription's identifiers, patient names, primary flag and status as immutable
 * values.
 */
package com.module.core.models.prescriptions

data class PendingPrescription(
    val id: String,
    val prescriptionName: String,
    val patientId: String,
    val firstName: String,
    val lastName: String,
    val isPrimary: Boolean,
    val status: PrescriptionStatus
)
