/*
 * Parses prescription details JSON, where provider and ndc have no defaults and the other fields
 * default to null, and converts the result to core PrescriptionDetails.
 */
package com.module.bff.models.prescription

import com.module.bff.models.BFFPatientEducation
import com.module.bff.models.BFFProvider
import com.module.core.models.prescriptions.PrescriptionDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPrescriptionDetails(
    @Json(name = "provider") val provider: BFFProvider?,
    @Json(name = "ndc") val ndc: String?,
    @Json(name = "warningLabels") val warningLabels: List<String>? = null,
    @Json(name = "patientEducation") val patientEducation: List<BFFPatientEducation>? = null,
    @Json(name = "prescriptionLifecycle") val prescriptionLifecycle: BFFDetailPrescriptionLifecycle? = null
){
    /**
     * A null ndc becomes an empty string, and null warning or education lists become empty lists,
     * so only provider and lifecycle can stay null. Each education entry is converted
     * individually.
     */
    fun toDrugDetails() = PrescriptionDetails(
        provider?.toProvider(),
        ndc ?: "",
        warningLabels ?: listOf(),
        (patientEducation ?: listOf()).map { it.toPatientEducation() },
        prescriptionLifecycle?.toDetailPrescriptionLifecycle()
    )
}
