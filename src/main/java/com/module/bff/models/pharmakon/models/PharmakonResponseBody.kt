/*
 * Holds a Pharmakon response's optional "data" object as a string-keyed map, null by default.
 */
package com.module.bff.models.pharmakon.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmakonResponseBody(
    @field:Json(name = "data") val data: Map<String, Any>? = null
)
