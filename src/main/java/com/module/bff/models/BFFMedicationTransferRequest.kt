/*
 * Request body pairing one patientId with the list of medication transfers to submit.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFMedicationTransferRequest (
    @Json(name = "patientId") val patientId: String,
    @Json(name = "transfers") val transfers: List<BFFMedicationTransfer>,
)
