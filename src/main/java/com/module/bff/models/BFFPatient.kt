/*
 * Holds a patient record decoded from JSON, with every field optional, and turns it into the core
 * Patient model, rejecting records that lack an id or a name.
 */
package com.module.bff.models

import com.module.core.models.Patient
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPatient(
        @Json(name = "id") val id: String? = null,
        @Json(name = "firstName") val firstName: String? = null,
        @Json(name = "lastName") val lastName: String? = null,
        @Json(name = "isPrimary") val isPrimary: Boolean? = null,
        @Json(name = "birthdate") val birthdate: String? = null,
        @Json(name = "isPregnant") val isPregnant: Boolean? = null,
        @Json(name = "allergies") val allergies: String? = null,
        @Json(name = "medicalConditions") val medicalConditions: String? = null,
        @Json(name = "otherMedications") val otherMedications: String? = null,
        @Json(name = "sex") val sex: String? = null
) {
    fun toPatient(): Patient {
        // Throws IllegalArgumentException when id, firstName or lastName is null; isPrimary
        // becomes false unless it is exactly true, and the other nullable fields pass through
        // unchanged, with sex placed right after birthdate.
        return Patient(requireNotNull(id) { "Required value (id) was null." },
                requireNotNull(firstName) { "Required value (firstName) was null." },
                requireNotNull(lastName) { "Required value (lastName) was null." },
                isPrimary == true,
                birthdate, sex, isPregnant, allergies, medicalConditions, otherMedications)
    }
}
