/*
 * Groups a patient id with external medication ids and searched medications, all three being
 * non-null fields without defaults.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHealthProfilePrescriptionTransfers(
    val patientId: String,
    val externalMedicationIds: List<String>,
    val searchedMedications: List<BFFHealthProfilePrescriptionTransferSearchedMed>
)
