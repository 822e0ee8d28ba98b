/*
 * Implements the auth repository over the BFF Retrofit API, switching to the inherited
 * ioDispatcher for each call. Both methods follow one path: call the endpoint, turn a non-2xx
 * status into a BFFThrowable, and throw it so that a single catch handles it. That catch reports
 * the failure through the inherited errorReporter and returns DataResponse.Error. Because of this,
 * callers receive failures as values rather than as exceptions.
 */
package com.module.bff.data

import com.module.api.data.AuthRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFExchangeTokenRequest
import com.module.bff.models.BFFThrowable
import com.module.bff.models.BFFUpdateCredentialsRequest
import com.module.bff.models.environment.EnvironmentProvider
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.ExchangeTokenResponse
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BFFAuthService(
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val environmentProvider: EnvironmentProvider
) : BaseBFFService(errorReporter, ioDispatcher), AuthRepository {

    override suspend fun fetchDeepLinkToken(
        hash: String
    ): DataResponse<ExchangeTokenResponse> {
        // Used as the tag when reporting and as the last fallback for the error location.
        val requestName = "exchange token"
        return withContext(ioDispatcher) {
            try {
                // The client id is read from the environment provider on each call, so the request
                // matches whichever server environment is current at that moment.
                val response = api.exchangeToken(
                    BFFExchangeTokenRequest(
                        hash = hash,
                        cognitoClientId = environmentProvider.serverEnvironment.cognitoClientId
                    )
                )
                if (response.isSuccessful) {
                    val model = response.body()
                    // The path is taken before the body check so an empty-body error can say which
                    // endpoint produced it.
                    val path = response.raw().request.url.encodedPath
                    if (model != null) {
                        DataResponse.Success(model.toAuthResponse())
                    } else {
                        // A 2xx status with no parsed body counts as a failure and follows the
                        // error path.
                        throw InvalidBFFResponseError(
                            requestName,
                            path
                        )
                    }
                } else {
                    // Converting the response and rethrowing it sends it through the same catch as
                    // network and parse exceptions.
                    throw response.toBFFThrowable()
                }
            } catch (throwable: Throwable) {
                errorReporter.reportError(throwable, requestName)
                // Message and code come only from a parsed bffError. The location is the first
                // non-null of the BFFThrowable path, the InvalidBFFResponseError path and
                // requestName. For example, an IOException yields a null message, a null code and
                // the location "exchange token".
                DataResponse.Error(
                    (throwable as? BFFThrowable)?.bffError?.flavorText,
                    throwable,
                    (throwable as? BFFThrowable)?.bffError?.errorCode,
                    (throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path
                        ?: requestName
                )
            }
        }
    }

    override suspend fun updateCredentials(
        token: String, userId: String, email: String, password: String
    ): DataResponse<Unit> {
        val requestName = "update credentials"
        return withContext(ioDispatcher) {
            try {
                // The token is sent with a "Bearer " prefix, so callers pass the raw token without
                // it.
                val response = api.updateUserCredentials(
                    token = "Bearer $token",
                    userId = userId,
                    requestBody = BFFUpdateCredentialsRequest(
                        email = email,
                        password = password
                    )
                )
                // The response body is ignored, so any 2xx status is treated as success.
                if (response.isSuccessful) {
                    DataResponse.Success(Unit)
                } else {
                    throw response.toBFFThrowable()
                }
            } catch (throwable: Throwable) {
                errorReporter.reportError(throwable, requestName)
                // Only a BFFThrowable or another exception can arrive here, so the location is the
                // BFFThrowable path or "update credentials".
                DataResponse.Error(
                    (throwable as? BFFThrowable)?.bffError?.flavorText,
                    throwable,
                    (throwable as? BFFThrowable)?.bffError?.errorCode,
                    (throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path
                        ?: requestName
                )
            }
        }
    }
}
