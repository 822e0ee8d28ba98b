/*
 * Request body carrying the email address under the JSON key "email".
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFEmailCheckRequestBody(
    @Json(name = "email")
    val email: String? = null
)
