/*
 * Models the three outcomes of an auth token request; only Success carries a token, and that token
 * may still be null.
 */
package com.module.core.models

sealed class AuthTokenResponse {
    data class Success(val accessToken: String?): AuthTokenResponse()
    object Expired: AuthTokenResponse()
    object Failure: AuthTokenResponse()
}
