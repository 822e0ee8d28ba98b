/*
 * Holds onboarding login data for JSON; email, password and the isLoginSet flag are nullable and
 * default to null.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFOnboardingUser(
    @Json(name = "email")val email: String? = null,
    @Json(name = "password")val password: String? = null,
    @Json(name = "isLoginSet")val isLoginSet: Boolean? = null
)
