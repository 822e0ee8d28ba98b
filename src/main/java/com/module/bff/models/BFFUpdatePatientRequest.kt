/*
 * Holds a patient's allergies, conditions and other medications as non-null strings; fromPatient
 * replaces a null or blank value with "Unknown" for allergies and "None" for the other two.
 */
package com.module.bff.models

import com.module.core.models.Patient
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFUpdatePatientRequest(
    val allergies: String,
    val medicalConditions: String,
    val otherMedications: String
) {
    companion object {
        fun fromPatient(patient: Patient) =
            BFFUpdatePatientRequest(
                patient.allergies.takeUnless { it.isNullOrBlank() } ?: "Unknown",
                patient.medicalConditions.takeUnless { it.isNullOrBlank() } ?: "None",
                patient.otherMedications.takeUnless { it.isNullOrBlank() } ?: "None"
            )

    }
}
