/*
 * Builds the archived-prescription display model from the domain object by combining the name
 * fields and keeping the original object for later use.
 */
@file:JvmName("ArchivedPrescriptionDisplayModelKt")

package com.rennolin.capsule.ui.prescriptions

import com.module.core.models.prescriptions.ArchivedPrescription
import com.module.core.models.prescriptions.PrescriptionStatus

/**
 * Maps [ArchivedPrescription] domain model to [ArchivedPrescriptionDisplayModel] for UI consumption.
 */
fun ArchivedPrescription.toDisplayModel(): ArchivedPrescriptionDisplayModel {
    // Null parts are dropped before joining, so name "Amoxicillin" with a null dosage gives
    // "Amoxicillin" with no trailing space.
    val medicationName = listOfNotNull(name, dosage).joinToString(" ")
    // The medication menu is hidden only for PRESCRIPTION_EXPIRED; every other status shows it.
    return ArchivedPrescriptionDisplayModel(
        prescriptionId = id,
        medicationName = medicationName,
        patientName = "$firstName $lastName",
        dosageQuantity = quantity,
        refillStatusText = refillStatusText,
        showMedicationMenu = status != PrescriptionStatus.PRESCRIPTION_EXPIRED,
        prescription = this
    )
}
