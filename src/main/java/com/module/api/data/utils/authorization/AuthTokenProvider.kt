/*
 * Suspending contract returning the current authentication token as an AuthTokenResponse.
 */
package com.module.api.data.utils.authorization

import com.module.core.models.AuthTokenResponse

interface AuthTokenProvider {

    suspend fun fetchAuthenticationToken(): AuthTokenResponse
}
