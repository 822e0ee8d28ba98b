/*
 * Holds one nullable isDue flag, which Moshi reads from the JSON key isDue.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHealthProfileIsDueResponse(
    @Json(name = "isDue") val isDue: Boolean? = null,
)
