/*
 * Moshi-mapped onboarding result whose fields are all nullable, so a missing key never fails
 * parsing; the required fields are checked only on conversion.
 */
package com.module.bff.models

import com.module.core.models.CreateAccountOnboardingResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCreateAccountOnboardingResponse(
    @Json(name = "type") val type: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "accountId") val accountId: String? = null,
    @Json(name = "userId") val userId: String? = null
) {

    fun toCreateAccountOnboardingResponse(): CreateAccountOnboardingResponse {
        // type is checked but not passed on. A null type, email, token or accountId throws
        // IllegalArgumentException, while userId may stay null.
        requireNotNull(type) { "Required value (type) was null." }
        return CreateAccountOnboardingResponse(
            email = requireNotNull(email) { "Required value (email) was null." },
            token = requireNotNull(token) { "Required value (token) was null." },
            accountId = requireNotNull(accountId) { "Required value (accountId) was null." },
            userId = userId
        )
    }
}
