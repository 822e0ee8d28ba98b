/*
 * Fetches a chat ticket from the BFF API on the I/O dispatcher and wraps the outcome in a
 * DataResponse. A non-success HTTP status and a missing body are both turned into thrown errors,
 * so every failure, along with any other throwable from the call, ends in the single catch block.
 * That block reports the failure and builds a DataResponse.Error.
 */
package com.module.bff.data

import com.module.api.data.chat.ChatAuthRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFError
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.chat.ChatTicket
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BFFChatAuthService (
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ChatAuthRepository, BaseBFFService(
    errorReporter = errorReporter,
    ioDispatcher = ioDispatcher
) {

    override suspend fun fetchChatAuthTicket(): DataResponse<ChatTicket> {
        val requestName = "FetchBFFChatTicket"

        // The network call and body parsing run on ioDispatcher, which is passed to BaseBFFService
        // in the constructor.
        return withContext(ioDispatcher) {
            try {
                val response = api.fetchChatAuthTicket()
                if (!response.isSuccessful) {
                    // Throwing here sends HTTP failures into the same catch block as any other
                    // failure.
                    throw response.toBFFThrowable()
                }
                // The URL path is read before the body so that a null body can be reported against
                // the path that was actually requested.
                val encodedPath = response.raw().request.url.encodedPath
                val data = response.body()
                    ?.toChatTicket()
                    ?: throw InvalidBFFResponseError(requestName, encodedPath)
                DataResponse.Success(data)
            } catch (t: Throwable) {
                errorReporter.reportError(t, requestName)
                // For a failure that is not a BFFThrowable, bffError is null, so errorMessage and
                // errorCode are null and only the cause and path are set.
                val bffThrowable = t as? BFFThrowable
                val bffError: BFFError? = bffThrowable?.bffError
                DataResponse.Error(
                    errorMessage = bffError?.flavorText,
                    cause = t,
                    errorCode = bffError?.errorCode,
                    // Prefer the path reported by the failure, falling back to the request name
                    path = bffThrowable?.path
                        ?: (t as? InvalidBFFResponseError)?.path
                        ?: requestName
                )
            }
        }
    }
}
