/*
 * Carries one retrieval record as plain JSON-bound fields. Timestamps such as createdAt and values
 * such as status and type stay as raw strings, with no parsing or checking done here.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any key missing from the JSON simply leaves its field null.
 */
@JsonClass(generateAdapter = true)
data class BFFRetrieval(
    @Json(name = "id") val id: String? = null,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "isContacted") val isContacted: Boolean? = null,
    @Json(name = "contactMethod") val contactMethod: String? = null,
    @Json(name = "outcome") val outcome: String? = null,
    @Json(name = "note") val note: String? = null,
    @Json(name = "completedAt") val completedAt: String? = null,
    @Json(name = "patientId") val patientId: String? = null,
    @Json(name = "prescriptionId") val prescriptionId: String? = null,
    @Json(name = "providerId") val providerId: String? = null,
)
