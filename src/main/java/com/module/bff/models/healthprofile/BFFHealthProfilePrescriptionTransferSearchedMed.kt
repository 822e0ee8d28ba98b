package com.module.bff.models.healthprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only "name" is required. "hiclSeqno" may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class BFFHealthProfilePrescriptionTransferSearchedMed(
    @Json(name = "name")
    val medicationName: String,
    @Json(name = "hiclSeqno")
    val hiclSequence: String?
)
