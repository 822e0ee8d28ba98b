/*
 * Holds the onboarding-with-match reply parsed from JSON, with every field nullable and defaulting
 * to null, and @Json maps the snake_case keys patient_id and match_type. It can be converted to
 * CreateAccountOnboardingResponse.
 */
package com.module.bff.models

import com.module.core.models.CreateAccountOnboardingResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BFFOnboardingWithMatchResponse(
    @Json(name = "accountId")
    val accountId: String? = null,
    @Json(name = "userId")
    val userId: String? = null,
    @Json(name = "patient_id")
    val patientId: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "match_type")
    val matchType: String? = null,
    @Json(name = "token")
    val token: String? = null
) {
    /**
     * requireNotNull throws IllegalArgumentException if email, token or accountId is null. userId
     * may pass through as null, and patientId and matchType are dropped. The arguments are
     * positional, so their order must match that constructor.
     */
    fun toCreateAccountOnboardingResponse(): CreateAccountOnboardingResponse {
        return CreateAccountOnboardingResponse(
            requireNotNull(email) { "Required value (email) was null." },
            requireNotNull(token) { "Required value (token) was null." },
            requireNotNull(accountId) { "Required value (accountId) was null." },
            userId
        )
    }
}
