/*
 * Holds an archived prescription in the shape the UI needs, with flags computed from its fields by
 * getters that are evaluated again on every read.
 */
package com.rennolin.capsule.ui.prescriptions

import com.rennolin.capsule.R
import com.module.core.models.prescriptions.ArchivedPrescription

/**
 * Represents an archived prescription ready for display in UI.
 */
data class ArchivedPrescriptionDisplayModel(
    val prescriptionId: String,
    val medicationName: String,
    val patientName: String,
    val dosageQuantity: String?,
    val refillStatusText: String?,
    val showMedicationMenu: Boolean,
    val prescription: ArchivedPrescription
) {
    val showDosageQuantity: Boolean
        get() = dosageQuantity != null

    /**
     * An empty or whitespace-only text hides the status text just as null does.
     */
    val showRefillStatusText: Boolean
        get() = !refillStatusText.isNullOrBlank()

    /**
     * Green requires both not expired and at least one refill left; null or zero refills give
     * grey.
     */
    val statusTextColor: Int
        get() = if (!prescription.isExpired && prescription.refillsRemaining != null && prescription.refillsRemaining!! > 0) {
            R.color.capsule_green_60
        } else {
            R.color.capsule_grey_50
        }
}
