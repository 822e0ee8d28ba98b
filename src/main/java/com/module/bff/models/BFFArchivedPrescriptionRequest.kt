/*
 * A request body holding one required isArchived flag, serialized by Moshi.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFArchivedPrescriptionRequest(
    @Json(name="isArchived") val isArchived: Boolean
)
