/*
 * Exchanges a deep-link hash for a token response, and updates a user's email and password under a
 * token.
 */
package com.module.api.data

import com.module.core.models.ExchangeTokenResponse
import com.module.core.models.common.DataResponse

interface AuthRepository {
    suspend fun fetchDeepLinkToken(hash: String): DataResponse<ExchangeTokenResponse>
    suspend fun updateCredentials(
        token: String,
        userId: String,
        email: String,
        password: String
    ): DataResponse<Unit>
}
