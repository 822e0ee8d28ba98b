/*
 * Defines the JSON body for creating a patient, which Moshi serializes under the annotated names.
 * fromPatient builds it from a core Patient and requires that birthdate, sex and isPregnant are
 * set before copying them.
 */
package com.module.bff.models

import com.module.core.models.Patient
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCreatePatientRequest(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "isPrimary") val isPrimary: Boolean = false,
    @Json(name = "birthdate") val birthdate: String,
    @Json(name = "sex") val sex: String,
    @Json(name = "isPregnant") val isPregnant: Boolean = false
) {
    companion object {
        fun fromPatient(patient: Patient): BFFCreatePatientRequest {
            // Each requireNotNull throws IllegalArgumentException on null, so a patient missing
            // any of these fields fails here instead of being sent with empty or false values.
            requireNotNull(patient.birthdate)
            requireNotNull(patient.sex)
            requireNotNull(patient.isPregnant)

            return BFFCreatePatientRequest(
                firstName = patient.firstName,
                lastName = patient.lastName,
                isPrimary = patient.isPrimary,
                birthdate = patient.birthdate ?: "",
                sex = patient.sex ?: "",
                isPregnant = patient.isPregnant ?: false
            )
        }
    }
}
