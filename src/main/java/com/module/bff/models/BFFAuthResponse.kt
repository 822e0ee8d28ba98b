/*
 * Holds the auth payload read from JSON, where each field may be absent or null, and narrows it to
 * the core ExchangeTokenResponse.
 */
package com.module.bff.models

import com.module.core.models.ExchangeTokenResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFAuthResponse(
    @Json(name = "accessToken") val accessToken: String?,
    @Json(name = "accountId") val accountId: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "idToken") val idToken: String?,
    @Json(name = "refreshToken") val refreshToken: String?,
    @Json(name = "expiresIn") val expiresIn: Int?,
    @Json(name = "tokenType") val tokenType: String?,
    @Json(name = "longURL") val longURL: String?
) {
    /**
     * Passes accessToken, accountId, userId and longURL positionally in that order, with nulls
     * unchecked; idToken, refreshToken, expiresIn and tokenType are not carried over.
     */
    fun toAuthResponse(): ExchangeTokenResponse {
        return ExchangeTokenResponse(
            accessToken,
            accountId,
            userId,
            longURL
        )
    }
}
