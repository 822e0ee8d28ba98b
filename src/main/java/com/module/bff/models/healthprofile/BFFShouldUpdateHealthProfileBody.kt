/*
 * Request body carrying one required patientId, serialized by its generated Moshi adapter.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFShouldUpdateHealthProfileBody(@param:Json(name = "patientId") val patientId: String)
