/*
 * A place photo reference read from the JSON key "photo_reference", or null.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPlacePhoto(
    @Json(name = "photo_reference") val photoReference: String? = null
)
