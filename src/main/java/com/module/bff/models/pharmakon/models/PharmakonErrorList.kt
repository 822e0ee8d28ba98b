package com.module.bff.models.pharmakon.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This model is the response containing the top level errors [List] object returned by a Pharmakon operation result.
 *
 * @see PharmakonError
 * @see PharmakonThrowable
 */
@JsonClass(generateAdapter = true)
public data class PharmakonErrorList(
    @Json(name = "errors") val errors: List<PharmakonError>? = null,
)
