/*
 * Polls the ping endpoint every POLL_INTERVAL_MILLISECONDS and emits each outcome into a flow as a
 * DataResponse, so a failed request becomes an Error item and does not end the stream. ping builds
 * a channelFlow and stores its polling coroutine in job, which close later cancels.
 */
package com.module.bff.data

import com.module.api.data.PingRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

internal class BFFPingService(
    internal val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseBFFService(
    errorReporter,
    ioDispatcher,
),
    PingRepository {

    /**
     * Each call to ping overwrites this, so close cancels only the most recently started polling
     * coroutine.
     */
    var job: Job? = null

    override suspend fun ping(): Flow<DataResponse<Int>> {
        return channelFlow {
            // Polls the ping endpoint until the channel is closed.
            job = launch {
                // Polling stops once the flow's channel is closed, for example when the collector
                // stops; cancellation also ends it while suspended in send or delay.
                while (!isClosedForSend) {
                    val response = withContext(ioDispatcher) {
                        try {
                            val response = api.getPing()
                            if (response.isSuccessful) {
                                val body = response.body()
                                val path = response.raw().request.url.encodedPath
                                // A 2xx with a null body is thrown rather than returned, so it
                                // goes through the same catch, reporting and Error mapping as a
                                // non-2xx response.
                                return@withContext if (body != null) {
                                    DataResponse.Success(data = body)
                                } else {
                                    throw InvalidBFFResponseError(
                                        requestName = "FetchPing",
                                        path = path
                                    )
                                }
                            } else {
                                throw response.toBFFThrowable()
                            }
                        } catch (throwable: Throwable) {
                            // Every failure is reported and turned into a value, so the loop goes
                            // on polling after errors.
                            errorReporter.reportError(throwable, "FetchPing")
                            // The path comes from a BFFThrowable first, then from an
                            // InvalidBFFResponseError, and otherwise falls back to "FetchPing";
                            // the message and code are null unless the throwable is a
                            // BFFThrowable.
                            DataResponse.Error(
                                errorMessage = (throwable as? BFFThrowable)?.bffError?.flavorText,
                                cause = throwable,
                                errorCode = (throwable as? BFFThrowable)?.bffError?.errorCode,
                                path = ((throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path) ?: "FetchPing",
                            )
                        }
                    }
                    send(response)
                    // The delay comes after send, so the first request fires at once and each
                    // later one starts about 20 s after the previous result was sent.
                    delay(POLL_INTERVAL_MILLISECONDS)
                }
            }
        }.flowOn(ioDispatcher)
    }

    override fun close() {
        ioDispatcher.cancel()
        job?.cancel()
    }

    companion object {
        private const val POLL_INTERVAL_MILLISECONDS: Long = 20000
    }
}
