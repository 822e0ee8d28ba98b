/*
 * Describes one medication as it arrives over the wire and maps it to the core
 * HealthProfileMedication model. The numeric id becomes a string id. primaryName and
 * isFilledByCapsule must be present. Missing eligibility falls back to the permissive default, and
 * pharmacy and prescriber convert through their own toModel.
 */
package com.module.bff.models.healthprofile

import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHealthProfileMedication(
    val id: Int? = null,
    val externalId: String? = null,
    val gcn: String? = null,
    val primaryName: String? = null,
    @Json(name = "hiclSeqno") val hiclSequence: String? = null,
    val eligibility: BFFHealthProfileMedicationEligibility? = null,
    @Json(name = "isCapsuleMed") val isFilledByCapsule: Boolean? = null,
    val strength: String? = null,
    val dosageFormLabel: String? = null,
    val pharmacy: BFFHealthProfileMedicationPharmacy? = null,
    val prescriber: BFFHealthProfileMedicationPrescriber? = null,
    val lastFillDate: String? = null,
) {
    /**
     * requireNotNull throws IllegalArgumentException when primaryName or isFilledByCapsule is
     * null. For example, id 42 becomes "42" and a null id stays null. A missing eligibility object
     * gives doctor-not-required and eligible, the same result as an eligibility object whose two
     * flags are both null.
     */
    fun toModel() = HealthProfileMedication(
        patientMedicationId = id?.toString(),
        externalId = externalId,
        gcn = gcn,
        primaryName = requireNotNull(primaryName) { "Required value (primaryName) was null." },
        strength = strength,
        dosageFormLabel = dosageFormLabel,
        lastFillDate = lastFillDate,
        isFilledByCapsule = requireNotNull(isFilledByCapsule) { "Required value (isFilledByCapsule) was null." },
        hiclSequence = hiclSequence,
        eligibility = eligibility?.toModel() ?: HealthProfileMedicationEligibility(
            isDoctorRequiredForTransfer = false,
            isEligibleForTransfer = true,
        ),
        pharmacy = pharmacy?.toModel(),
        prescriber = prescriber?.toModel(),
    )
}
