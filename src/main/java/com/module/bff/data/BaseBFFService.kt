/*
 * Runs a Retrofit call on the IO dispatcher and turns its result into a DataResponse by passing
 * the body through a transform supplied by the caller. A non-success response, a missing body, or
 * any exception from the call or the transform is caught here. Each such failure is reported under
 * the request name and becomes a DataResponse.Error carrying whatever BFF error details exist.
 */
package com.module.bff.data

import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

open class BaseBFFService(
    val errorReporter: ErrorReporter,
    val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The function is inline and reified so that `Unit is BFFModel` can test the real type
     * argument at runtime. The lambdas are crossinline because they run inside the withContext
     * block.
     */
    suspend inline fun <reified BFFModel, UIModel> makeRequest(
        crossinline apiRequest: suspend () -> Response<BFFModel>,
        crossinline transform: (BFFModel) -> UIModel,
        requestName: String,
    ): DataResponse<UIModel> = withContext(ioDispatcher) {
        try {
            val response = apiRequest()
            if (response.isSuccessful) {
                val body = response.body()
                // The path is read before the body check so that the invalid-response error can
                // name the endpoint.
                val requestPath = response.raw().request.url.encodedPath
                if (body != null) {
                    DataResponse.Success(transform(body))
                } else {
                    // An empty body is only valid for endpoints whose model is Unit
                    if (Unit is BFFModel) {
                        DataResponse.Success(transform(Unit as BFFModel))
                    } else {
                        throw InvalidBFFResponseError(requestName, requestPath)
                    }
                }
            } else {
                throw response.toBFFThrowable()
            }
        } catch (ex: Throwable) {
            errorReporter.reportError(ex, requestName)
            // The path falls back from the BFF error's path to the invalid-response path and then
            // to the request name, so a plain IOException reports path = requestName.
            DataResponse.Error(
                errorMessage = (ex as? BFFThrowable)?.bffError?.flavorText,
                cause = ex,
                errorCode = (ex as? BFFThrowable)?.bffError?.errorCode,
                path = (ex as? BFFThrowable)?.path ?: (ex as? InvalidBFFResponseError)?.path ?: requestName,
            )
        }
    }

}
