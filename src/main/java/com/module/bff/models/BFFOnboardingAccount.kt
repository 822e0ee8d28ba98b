/*
 * Holds the onboarding account fields exchanged as JSON; every field is a nullable String that
 * defaults to null when absent, and Moshi generates its adapter.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFOnboardingAccount(
    @Json(name = "zipCode")val zipCode: String? = null,
    @Json(name = "phone")val phone: String? = null,
    @Json(name = "signupSource")val signupSource: String? = null,
    @Json(name = "promoCode")val promoCode: String? = null,
    @Json(name = "agreedToTermsVersion")val agreedToTermsVersion: String? = null
)
