/*
 * Inspects responses after they return from the rest of the chain and notifies the error handler
 * of session expiry (401), or of upgrade or maintenance codes carried in a 500 body. The original
 * response is always passed through unchanged.
 */
package com.module.bff.interceptors

import com.module.bff.models.BFFError
import com.module.bff.models.BffErrorCodes
import com.module.bff.models.CapsuleNetworkErrorResponseHandler
import com.module.bff.models.HttpStatusCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CapsuleResponseInterceptor(
    private val errorResponseHandler: CapsuleNetworkErrorResponseHandler,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        when (response.code) {
            HttpStatusCode.Unauthorized.code -> runBlocking { errorResponseHandler.onAuthSessionExpired() }
            HttpStatusCode.InternalServerError.code -> handleInternalServerError(response)
        }
        return response
    }

    private fun handleInternalServerError(response: Response) {
        val moshi = Moshi.Builder().build()
        val adapter: JsonAdapter<BFFError> = moshi.adapter(BFFError::class.java)

        val error = try {
            // peekBody copies the body without consuming it, so callers can still read the
            // returned response; unreadable or malformed JSON yields null and no handler call.
            adapter.fromJson(response.peekBody(Long.MAX_VALUE).string())
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }

        // Any other code, or a null error, triggers nothing.
        when (error?.errorCode?.toInt()) {
            BffErrorCodes.UpgradeRequired.errorCode -> runBlocking { errorResponseHandler.onUpgradeRequired() }
            BffErrorCodes.MaintenanceRequired.errorCode -> runBlocking { errorResponseHandler.onMaintenanceRequired() }
        }
    }
}
