/*
 * Pairs a patient with its items as decoded from JSON and turns the pair into
 * ActivePatientPrescriptions.
 */
package com.module.bff.models

import com.module.core.models.prescriptions.ActivePatientPrescriptions
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPatientItemsPair(
        @field:Json(name = "patient") val patient: BFFPatient? = null,
        @field:Json(name = "items") val items: List<BFFItem>? = null
) {
    /**
     * A missing patient throws IllegalArgumentException, while a missing items list becomes an
     * empty list; each item is converted with toPrescription.
     */
    fun toPatientPrescriptions(): ActivePatientPrescriptions {
        return ActivePatientPrescriptions(
                requireNotNull(patient) { "Required value (patient) was null." }.toPatient(),
                items?.map { it.toPrescription() } ?: emptyList())
    }
}
