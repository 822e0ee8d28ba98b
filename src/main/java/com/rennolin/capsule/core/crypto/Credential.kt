package com.rennolin.capsule.core.crypto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The email and password that biometric sign-in stores encrypted.
 */
@JsonClass(generateAdapter = true)
data class Credential(
    @Json(name = "username")
    val username: String,
    @Json(name = "password")
    val password: String
)
