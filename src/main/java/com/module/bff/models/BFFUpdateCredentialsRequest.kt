/*
 * JSON body with the email and password for a credentials update; both are required.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFUpdateCredentialsRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String
)
