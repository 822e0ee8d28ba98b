/*
 * Follows the same request-to-DataResponse flow as the BFF base class, but as an ordinary generic
 * function with no reified type. A null body is always treated as an invalid response. Errors are
 * reported without a request name.
 */
package com.module.bff.data

import com.module.api.data.report.ErrorReporter
import com.module.bff.models.pharmakon.models.PharmakonThrowable
import com.module.bff.models.pharmakon.models.toPharmakonThrowable
import com.module.core.models.InvalidPharmakonResponseError
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

open class BasePharmakonService(
    private val errorReporter: ErrorReporter,
    private val ioDispatcher: CoroutineDispatcher,
) {

    suspend fun <PharmakonModel, UIModel> makeRequest(
        apiRequest: suspend () -> Response<PharmakonModel>,
        transform: (PharmakonModel) -> UIModel,
        requestName: String,
    ): DataResponse<UIModel> = withContext(ioDispatcher) {
        return@withContext try {
            val response = apiRequest()
            if (response.isSuccessful) {
                val body = response.body() ?: throw InvalidPharmakonResponseError(requestName)
                DataResponse.Success(transform(body))
            } else {
                throw response.toPharmakonThrowable()
            }
        } catch (ex: Throwable) {
            errorReporter.reportError(ex)
            // Only a PharmakonThrowable adds a message, taken from its error detail. Any other
            // failure, such as an invalid response, gives an Error with a null message.
            DataResponse.Error((ex as? PharmakonThrowable)?.pharmakonError?.detail)
        }
    }

}
