/*
 * Bridges Amplify's callback-based session fetch into a suspending call that yields an
 * AuthTokenResponse. On success it reads the Cognito user pool access token. Any session or token
 * error is reported through ErrorReporter and mapped to Expired for expired sessions or Failure
 * otherwise.
 */
package com.module.api.data.utils.authorization

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.core.Amplify
import com.module.api.data.report.ErrorReporter
import com.module.core.models.AuthTokenResponse

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AWSCognitoAuthTokenProvider(private val errorReporter: ErrorReporter) :
        AuthTokenProvider {

    override suspend fun fetchAuthenticationToken(): AuthTokenResponse {
        // Each callback resumes the coroutine with a response, so errors come back as values
        // instead of being thrown.
        return suspendCoroutine { continuation ->
            Amplify.Auth.fetchAuthSession(
                    { authSession ->
                        continuation.resume(parseAuthToken(authSession as AWSCognitoAuthSession))
                    },
                    { exception -> continuation.resume(reportAndMapAuthException(exception)) }
            )
        }
    }

    private fun parseAuthToken(authSession: AWSCognitoAuthSession): AuthTokenResponse {
        val userPoolTokens = authSession.userPoolTokens
        val error = userPoolTokens.error
        return if (error != null) {
            reportAndMapAuthException(error)
        } else {
            // A null token set or access token still yields Success, carrying null.
            val token = userPoolTokens.value?.accessToken
            AuthTokenResponse.Success(token)
        }
    }

    private fun reportAndMapAuthException(exception: AuthException): AuthTokenResponse {
        errorReporter.reportError(exception)
        return if (exception is AuthException.SessionExpiredException) {
            AuthTokenResponse.Expired
        } else {
            AuthTokenResponse.Failure
        }
    }
}
