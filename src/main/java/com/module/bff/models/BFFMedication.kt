/*
 * Holds a medication as read from the BFF JSON, with every field nullable, and turns it into the
 * core Medication model, where primaryName must be present.
 */
package com.module.bff.models

import com.module.core.models.Medication
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only primaryName lacks a default, so JSON without it still parses into this class; the failure
 * comes later, when toMedication throws IllegalArgumentException.
 */
@JsonClass(generateAdapter = true)
data class BFFMedication(
    @Json(name = "primaryName") val primaryName: String?,
    @Json(name = "hiclSeqno") val hiclSeqno: String? = null,
    @Json(name = "controlSchedule") val controlSchedule: String? = null,
    @Json(name = "eligibleForTransfer") val eligibleForTransfer: Boolean? = null,
    @Json(name = "doctorRequiredForTransfer") val doctorRequiredForTransfer: Boolean? = null,
) {
    /** Missing transfer flags default to eligible for transfer with no doctor required. */
    fun toMedication() =
        Medication(
            primaryName = requireNotNull(primaryName) { "Required value (primaryName) was null." },
            hiclSeqno = hiclSeqno,
            controlSchedule = controlSchedule,
            eligibleForTransfer = eligibleForTransfer ?: true,
            doctorRequiredForTransfer = doctorRequiredForTransfer ?: false,
        )
}
