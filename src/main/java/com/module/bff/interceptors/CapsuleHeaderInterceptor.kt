/*
 * Adds client identification headers to every request passing through this OkHttp interceptor,
 * plus a bearer token when one is available. Each intercept first blocks the thread to fetch a
 * token. A successful token is attached. An expired session short-circuits with a locally built
 * 401 and never calls the network. Any other outcome sends the request without an Authorization
 * header.
 */
package com.module.bff.interceptors

import com.module.api.data.utils.authorization.AuthTokenProvider
import com.module.bff.models.HttpStatusCode
import com.module.core.models.AuthTokenResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Interceptor that builds the Capsule Headers to be processed on all Client Requests.
 *
 * Additionally, this provides some handling for expired session errors by returning an unauthorized response.
 */
class CapsuleHeaderInterceptor(
    private val authTokenProvider: AuthTokenProvider,
    private val versionName: String,
    private val userAgent: String,
) : Interceptor {

    /**
     * runBlocking is needed because OkHttp interceptors are synchronous while
     * fetchAuthenticationToken suspends, so the OkHttp thread is held until it returns.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        when (val response = runBlocking { authTokenProvider.fetchAuthenticationToken() }) {
            is AuthTokenResponse.Success -> addHeadersAndMakeRequest(chain, response.accessToken)

            is AuthTokenResponse.Expired -> createUnauthorizedResponse(chain)

            else -> addHeadersAndMakeRequest(chain, null)
        }

    /**
     * Nothing is sent; callers and earlier interceptors receive a synthetic 401 with the
     * session-expired message and an empty body.
     */
    private fun createUnauthorizedResponse(chain: Interceptor.Chain): Response = Response.Builder()
        .code(HttpStatusCode.Unauthorized.code)
        .message(SESSION_EXPIRED_MESSAGE)
        .request(chain.request())
        .protocol(Protocol.HTTP_2)
        .body("".toResponseBody())
        .build()

    private fun addHeadersAndMakeRequest(chain: Interceptor.Chain, accessToken: String?): Response {
        val request = chain.request().newBuilder()
            .addHeader(CAPSULE_CLIENT_HEADER, "Capsule-Android")
            .addHeader(VERSION_NAME_HEADER, versionName)
            .addHeader(USER_AGENT_HEADER, userAgent)

        // With no token the request still goes out, just unauthenticated.
        accessToken?.let { request.addHeader(AUTHORIZATION_HEADER, "Bearer $it") }

        return chain.proceed(request.build())
    }

    companion object {
        private const val SESSION_EXPIRED_MESSAGE = "Your session has expired. Please sign in again."

        const val AUTHORIZATION_HEADER = "Authorization"
        const val CAPSULE_CLIENT_HEADER = "Capsule-Client"
        const val VERSION_NAME_HEADER = "Capsule-Client-Version"
        const val USER_AGENT_HEADER = "User-Agent"
    }
}
