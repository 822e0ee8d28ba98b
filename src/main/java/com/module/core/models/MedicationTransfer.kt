/*
 * Records where a transferred Medication comes from: a doctor or a pharmacy, each with a name and
 * phone.
 */
package com.module.core.models

/**
 * Sealed, so an exhaustive when needs only these two cases.
 */
sealed class MedicationTransfer {
    data class FromDoctor(
        val doctorName: String,
        val doctorPhone: String,
        val medication: Medication
    ) : MedicationTransfer()

    data class FromPharmacy(
        val pharmacyName: String,
        val pharmacyPhone: String,
        val pharmacyDetails: String,
        val medication: Medication
    ) : MedicationTransfer()
}
