/*
 * Fetches an order's receipt PDF from the API with the current access token and wraps the outcome
 * in a DataResponse. A successful response with a body yields its byte stream; any other case
 * yields an Error holding the error body text and a throwable built from the response.
 */
package com.module.receipt

import com.rennolin.capsule.data.remote.receipt.ReceiptRetrofitApi
import com.module.api.data.ReceiptRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.authorization.AuthTokenProvider
import com.module.bff.data.BaseBFFService
import com.module.bff.models.toBFFThrowable
import com.module.core.models.AuthTokenResponse
import com.module.core.models.common.DataResponse
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ReceiptService(
    private val api: ReceiptRetrofitApi,
    private val tokenProvider: AuthTokenProvider,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseBFFService(errorReporter, ioDispatcher), ReceiptRepository {

    /**
     * Any token result other than Success sends an empty string instead of failing the call.
     */
    private suspend fun getToken(): String =
        (tokenProvider.fetchAuthenticationToken() as? AuthTokenResponse.Success)?.accessToken.orEmpty()

    override suspend fun fetchReceipt(orderId: String): DataResponse<InputStream> {
        val response = api.fetchReceiptPDF(orderId, getToken())
        return response.body()?.byteStream()?.takeIf { response.isSuccessful }
            ?.let { DataResponse.Success(it) }
            ?: run {
                // Failure while building the error is reported as the error itself
                val throwable = try {
                    response.toBFFThrowable()
                } catch (e: Throwable) {
                    e
                }
                // A null error body gives an empty message.
                DataResponse.Error(response.errorBody()?.string().orEmpty(), throwable)
            }
    }
}
