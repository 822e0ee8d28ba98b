/*
 * Maps the wire transfer-eligibility flags to the core model, filling in values the payload leaves
 * out.
 */
package com.module.bff.models.healthprofile

import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHealthProfileMedicationEligibility(
    @Json(name = "doctorRequiredForTransfer") val isDoctorRequiredForTransfer: Boolean? = null,
    @Json(name = "eligibleForTransfer") val isEligibleForTransfer: Boolean? = null,
) {
    /**
     * A null doctor-required flag becomes false and a null eligible flag becomes true, so missing
     * data reads as transferable without a doctor.
     */
    fun toModel() = HealthProfileMedicationEligibility(
        isDoctorRequiredForTransfer = isDoctorRequiredForTransfer ?: false,
        isEligibleForTransfer = isEligibleForTransfer ?: true,
    )
}
