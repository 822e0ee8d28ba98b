/*
 * Sends a password-reset request for an email address through the proxy API and turns the outcome
 * into a DataResponse<Unit> rather than throwing. A 2xx with a body counts as success. A 2xx
 * without a body, a non-2xx response and any other exception are all reported under
 * "ResetPassword" and returned as Error.
 */
package com.module.bff.data

import com.module.api.data.ResetPasswordRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.models.pharmakon.models.PharmakonRequestBody
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BFFResetPasswordService(
    internal val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseBFFService(
    errorReporter,
    ioDispatcher,
),
    ResetPasswordRepository {
    override suspend fun resetPassword(emailAddress: String): DataResponse<Unit> {
        return withContext(ioDispatcher) {
            try {
                // The body is built inside the try, so a failure while building it is reported and
                // returned like any other error.
                val requestBody = PharmakonRequestBody.passwordResetRequest(emailAddress)
                val response = api.resetPasswordPharmakonProxy(requestBody)
                if (response.isSuccessful) {
                    // Only whether the response body is present matters, and a 2xx with no body is
                    // treated as a failure.
                    val body = response.body()
                    val path = response.raw().request.url.encodedPath
                    if (body != null) {
                        // The body's content is discarded; callers only learn that the reset
                        // succeeded.
                        DataResponse.Success(data = Unit)
                    } else {
                        throw InvalidBFFResponseError(
                            requestName = "ResetPassword",
                            path = path
                        )
                    }
                } else {
                    // A non-2xx response is converted to a BFFThrowable so the catch below can
                    // read its error code, text and path.
                    throw response.toBFFThrowable()
                }
            } catch (throwable: Throwable) {
                errorReporter.reportError(throwable, "ResetPassword")
                // The path is chosen in order: a BFFThrowable's path, then the request URL path
                // carried by the InvalidBFFResponseError thrown above, and for any other exception
                // the literal "ResetPassword".
                DataResponse.Error(
                    errorMessage = (throwable as? BFFThrowable)?.bffError?.flavorText,
                    cause = throwable,
                    errorCode = (throwable as? BFFThrowable)?.bffError?.errorCode,
                    path = ((throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path) ?: "ResetPassword",
                )
            }
        }
    }
}
