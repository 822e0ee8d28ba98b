package com.module.bff.models.pharmakon.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Pharmakon entities.
 */
@JsonClass(generateAdapter = true)
data class PharmakonEntity(
    @Json(name = "type") val type: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "attributes") val attributes: Map<String, Any>? = null
)
