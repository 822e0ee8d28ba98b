/*
 * Holds one medication transfer for JSON exchange. The five doctor and pharmacy fields default to
 * null when absent, while medicationName, hiclSeqno and source must always be supplied.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFMedicationTransfer (
    @Json(name = "doctorName") val doctorName: String? = null,
    @Json(name = "doctorPhone") val doctorPhone: String? = null,
    @Json(name = "pharmacyName") val pharmacyName: String? = null,
    @Json(name = "pharmacyDetails") val pharmacyDetails: String? = null,
    @Json(name = "pharmacyPhone") val pharmacyPhone: String? = null,
    @Json(name = "medicationName") val medicationName: String,
    @Json(name = "hiclSeqno") val hiclSeqno: String,
    @Json(name = "source") val source: String,
)
