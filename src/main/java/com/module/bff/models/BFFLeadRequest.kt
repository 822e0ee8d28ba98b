package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Codegen produces BFFLeadRequestJsonAdapter. Every field defaults to null, so an absent key reads
 * as null.
 */
@JsonClass(generateAdapter = true)
data class BFFLeadRequest(
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "source")
    val source: String? = null,
    @Json(name = "zipCode")
    val zipCode: String? = null
)
