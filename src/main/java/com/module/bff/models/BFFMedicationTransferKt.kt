/*
 * Maps core MedicationTransfer values onto the flat BFF model. It fills only the fields of
 * whichever branch applies and tags the result with the matching source value.
 */
package com.module.bff.models

import com.module.core.models.MedicationTransfer

fun MedicationTransfer.toBFFMedicationTransfer(): BFFMedicationTransfer {
    // In each branch the smart cast makes the call resolve to the private subtype overload below,
    // not back into this function.
    return when(this) {
        is MedicationTransfer.FromDoctor -> toBFFMedicationTransfer()
        is MedicationTransfer.FromPharmacy -> toBFFMedicationTransfer()
    }
}

/**
 * Pharmacy fields stay null. A missing hiclSeqno is sent as an empty string, because the BFF field
 * is non-null.
 */
private fun MedicationTransfer.FromDoctor.toBFFMedicationTransfer(): BFFMedicationTransfer {
    return BFFMedicationTransfer(
        doctorName = this.doctorName,
        doctorPhone = this.doctorPhone,
        medicationName = this.medication.primaryName,
        hiclSeqno = this.medication.hiclSeqno ?: "",
        source = BFFMedicationTransferSource.DOCTOR.value,
    )
}

/**
 * Doctor fields stay null, and an empty pharmacyPhone is sent as null rather than as an empty
 * value.
 */
private fun MedicationTransfer.FromPharmacy.toBFFMedicationTransfer(): BFFMedicationTransfer {
    return BFFMedicationTransfer(
        pharmacyName = this.pharmacyName,
        pharmacyDetails = this.pharmacyDetails,
        pharmacyPhone = this.pharmacyPhone.ifEmpty { null },
        medicationName = this.medication.primaryName,
        hiclSeqno = this.medication.hiclSeqno ?: "",
        source = BFFMedicationTransferSource.PHARMACY.value,
    )
}
