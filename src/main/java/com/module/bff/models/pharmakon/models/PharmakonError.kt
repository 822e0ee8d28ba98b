package com.module.bff.models.pharmakon.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An error object returned by Pharmakon.
 *
 * @see PharmakonThrowable For the domain Throwable
 */
@JsonClass(generateAdapter = true)
public data class PharmakonError(
    @Json(name = "code") val code: String? = null,
    @Json(name = "detail") val detail: String? = null,
    @Json(name = "status") val status: Int? = null,
)
