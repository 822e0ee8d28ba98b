/*
 * Implements the prescription repository on top of the BFF Retrofit API. Each call returns a
 * DataResponse: Success holds the mapped model, and Error holds the server's error text and code,
 * the cause and a path. Each fetching method switches to the injected I/O dispatcher and throws
 * when the status is not successful or when a body it reads is null. A single catch reports the
 * throwable under a fixed label and then builds the Error. The two poll methods run the same fetch
 * in a channelFlow loop that emits once per interval, and they store that loop in job so close()
 * can cancel it.
 */
package com.module.bff.data

import com.module.api.data.PrescriptionRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFArchivedPrescriptionRequest
import com.module.bff.models.BFFProcessRefillBody
import com.module.bff.models.BFFRequestRefillBody
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.CallToAction
import com.module.core.models.ProcessRefillResponse
import com.module.core.models.RequestRefillResponse
import com.module.core.models.account.AccountPrescriptions
import com.module.core.models.common.DataResponse
import com.module.core.models.prescriptions.ArchivedPrescription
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

/**
 * ioDispatcher goes to the base service and is used by every withContext and flowOn here, so a
 * caller can pass its own dispatcher instead of Dispatchers.IO.
 */
class BFFPrescriptionService(
    internal val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseBFFService(errorReporter, ioDispatcher),
    PrescriptionRepository {

    /**
     * Holds the loop coroutine of whichever poll flow started collecting last. A second poll
     * overwrites the reference, so close() cancels only that last loop. It stays null until a poll
     * flow is collected, because channelFlow runs its block only on collection.
     */
    var job: Job? = null

    override fun pollAccountPrescriptions(
        accountId: String
    ): Flow<DataResponse<AccountPrescriptions>> = channelFlow {
        // The loop runs as a child of the producer scope, and channelFlow keeps the flow open
        // while that child runs, so the flow never completes on its own.
        job = launch {
            // Refetch every 10 seconds until the channel is closed
            while (!isClosedForSend) {
                // isClosedForSend is checked before each fetch, so the loop stops once the channel
                // is closed. If the collector's scope is cancelled during delay, the loop ends
                // even sooner.
                val response = withContext(ioDispatcher) {
                    return@withContext try {
                        val response = api.getHome(
                            accountId = accountId
                        )

                        // The status is checked before body() because Retrofit leaves the body
                        // null on a non-2xx reply. For example, a 404 becomes a BFFThrowable with
                        // the server's error details rather than an InvalidBFFResponseError.
                        if (!response.isSuccessful) throw response.toBFFThrowable()
                        val data = response.body()
                        // encodedPath is only the path part of the request URL, without host or
                        // query. It is stored on the InvalidBFFResponseError so the Error can name
                        // the endpoint that returned an empty body.
                        val endPoint = response.raw().request.url.encodedPath

                        if (data != null) {
                            // Only the accountPrescriptions part of the home payload is emitted;
                            // the rest of the body is dropped.
                            DataResponse.Success(data.accountPrescriptions)
                        } else {
                            throw InvalidBFFResponseError("FetchHomeScreen", endPoint)
                        }
                    } catch (t: Throwable) {
                        // Any failure is reported here and still emitted as an Error, so the loop
                        // keeps polling after a failed round instead of ending the flow.
                        errorReporter.reportError(t, "FetchHomeScreen")

                        // path falls back in three steps. A BFFThrowable gives its own path.
                        // Otherwise an InvalidBFFResponseError gives the endpoint path. Otherwise,
                        // for example an IOException, the label "FetchHomeScreen" is used. In that
                        // last case errorMessage and errorCode are both null.
                        DataResponse.Error(
                            errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                            errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                            cause = t,
                            path = ((t as? BFFThrowable)?.path
                                ?: (t as? InvalidBFFResponseError)?.path
                                ?: "FetchHomeScreen")
                        )
                    }
                }

                // send can suspend while the channel buffer is full, so a slow collector holds
                // back the next fetch instead of letting responses pile up.
                send(response)
                // The delay comes after send, so the first result is emitted at once. Each round
                // then takes the fetch time plus POLL_INTERVAL_MILLISECONDS.
                delay(PrescriptionRepository.POLL_INTERVAL_MILLISECONDS)
            }
        }
    }.flowOn(ioDispatcher)

    override fun pollActiveHomeItems(
        accountId: String
    ): Flow<DataResponse<AccountPrescriptions>> = channelFlow {
        // Shares the job field with pollAccountPrescriptions, so starting this flow replaces any
        // reference held from the other one.
        job = launch {
            // Refetch every 10 seconds until the channel is closed
            while (!isClosedForSend) {
                val response = withContext(ioDispatcher) {
                    return@withContext try {
                        val response = api.fetchActiveHomeItems(
                            accountId = accountId
                        )

                        // Same order as the home poll: a failing status becomes a BFFThrowable
                        // before the body is read.
                        if (!response.isSuccessful) throw response.toBFFThrowable()
                        val data = response.body()
                        val endPoint = response.raw().request.url.encodedPath

                        if (data != null) {
                            // Both the poll and the one-shot active-items calls return the
                            // accountPrescriptions field of their response, so callers get the
                            // same model type as from the home endpoint.
                            DataResponse.Success(data.accountPrescriptions)
                        } else {
                            throw InvalidBFFResponseError("fetchActiveHomeItems", endPoint)
                        }
                    } catch (t: Throwable) {
                        errorReporter.reportError(t, "fetchActiveHomeItems")

                        // Same path fallback as the home poll, but with "fetchActiveHomeItems" as
                        // the last resort.
                        DataResponse.Error(
                            errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                            errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                            cause = t,
                            path = ((t as? BFFThrowable)?.path
                                ?: (t as? InvalidBFFResponseError)?.path
                                ?: "fetchActiveHomeItems")
                        )
                    }
                }

                send(response)
                // Paced the same way as the home poll: emit first, then wait one interval.
                delay(PrescriptionRepository.POLL_INTERVAL_MILLISECONDS)
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Performs a single round of pollAccountPrescriptions and reports under the same
     * "FetchHomeScreen" label, so reports from the poll and from this call cannot be told apart by
     * label.
     */
    override suspend fun fetchAccountPrescriptions(
        accountId: String,
    ): DataResponse<AccountPrescriptions> = withContext(ioDispatcher) {
        return@withContext try {
            val response =
                api.getHome(
                    accountId = accountId,
                )

            if (!response.isSuccessful) throw response.toBFFThrowable()
            val data = response.body()
            val endPoint = response.raw().request.url.encodedPath

            // A successful status with a null body is turned into an InvalidBFFResponseError,
            // which the catch below maps to an Error carrying the endpoint path.
            if (data != null) {
                DataResponse.Success(data.accountPrescriptions)
            } else {
                throw InvalidBFFResponseError("FetchHomeScreen", endPoint)
            }
        } catch (t: Throwable) {
            errorReporter.reportError(t, "FetchHomeScreen")

            DataResponse.Error(
                errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                cause = t,
                path = ((t as? BFFThrowable)?.path
                    ?: (t as? InvalidBFFResponseError)?.path
                    ?: "FetchHomeScreen")
            )
        }
    }

    /**
     * Performs a single round of pollActiveHomeItems with the same endpoint and label.
     */
    override suspend fun fetchActiveHomeItems(
        accountId: String,
    ): DataResponse<AccountPrescriptions> = withContext(ioDispatcher) {
        return@withContext try {
            val response =
                api.fetchActiveHomeItems(
                    accountId = accountId,
                )

            if (!response.isSuccessful) throw response.toBFFThrowable()
            val data = response.body()
            val endPoint = response.raw().request.url.encodedPath

            if (data != null) {
                DataResponse.Success(data.accountPrescriptions)
            } else {
                throw InvalidBFFResponseError("fetchActiveHomeItems", endPoint)
            }
        } catch (t: Throwable) {
            errorReporter.reportError(t, "fetchActiveHomeItems")

            DataResponse.Error(
                errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                cause = t,
                path = ((t as? BFFThrowable)?.path
                    ?: (t as? InvalidBFFResponseError)?.path
                    ?: "fetchActiveHomeItems")
            )
        }
    }

    override fun close() {
        ioDispatcher.cancel()
        // Cancelling job ends the stored poll loop. Its channelFlow then has no running child, so
        // that flow completes for its collector.
        job?.cancel()
    }

    /**
     * Sends isArchived = true to the same endpoint that unarchivePrescription uses. The body is
     * never read, so any successful status gives Success(Unit).
     */
    override suspend fun archivePrescription(
        patientMedicationId: String
    ): DataResponse<Unit> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val request = BFFArchivedPrescriptionRequest(isArchived = true)
                val response = api.updatePrescriptionArchivedStatus(patientMedicationId, request)

                // Because no body is read, InvalidBFFResponseError cannot occur here, and a
                // failure's path is either the BFFThrowable's path or "ArchivePrescription".
                if (!response.isSuccessful) throw response.toBFFThrowable()

                DataResponse.Success(Unit)
            } catch (t: Throwable) {
                errorReporter.reportError(t, "ArchivePrescription")

                DataResponse.Error(
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    cause = t,
                    path = ((t as? BFFThrowable)?.path
                        ?: (t as? InvalidBFFResponseError)?.path
                        ?: "ArchivePrescription")
                )
            }
        }
    }

    /**
     * Mirror of archivePrescription with isArchived = false, reported as "UnarchivePrescription".
     */
    override suspend fun unarchivePrescription(
        patientMedicationId: String
    ): DataResponse<Unit> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val request = BFFArchivedPrescriptionRequest(isArchived = false)
                val response = api.updatePrescriptionArchivedStatus(patientMedicationId, request)

                if (!response.isSuccessful) throw response.toBFFThrowable()

                DataResponse.Success(Unit)
            } catch (t: Throwable) {
                errorReporter.reportError(t, "UnarchivePrescription")

                DataResponse.Error(
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    cause = t,
                    path = ((t as? BFFThrowable)?.path
                        ?: (t as? InvalidBFFResponseError)?.path
                        ?: "UnarchivePrescription")
                )
            }
        }
    }

    /**
     * Converts each element of the response list with toArchivedPrescription. An empty list gives
     * Success(emptyList()), while a null body gives an Error.
     */
    override suspend fun fetchArchivedPrescriptions(accountId: String): DataResponse<List<ArchivedPrescription>> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val response = api.fetchArchivedPrescriptions(accountId)

                if (!response.isSuccessful) throw response.toBFFThrowable()
                val data = response.body()
                val endPoint = response.raw().request.url.encodedPath

                if (data != null) {
                    // If converting any element throws, the whole call becomes an Error under the
                    // "fetchArchivedPrescriptions" label rather than a partial list.
                    DataResponse.Success(data.map { it.toArchivedPrescription() })
                } else {
                    throw InvalidBFFResponseError("fetchArchivedPrescriptions", endPoint)
                }
            } catch (t: Throwable) {
                errorReporter.reportError(t, "fetchArchivedPrescriptions")

                DataResponse.Error(
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    cause = t,
                    path = ((t as? BFFThrowable)?.path
                        ?: (t as? InvalidBFFResponseError)?.path
                        ?: "fetchArchivedPrescriptions")
                )
            }
        }
    }

    /**
     * The request body sends cta.type.typeName as ctaVariant, so the server learns which
     * call-to-action variant started the refill.
     */
    override suspend fun requestRefill(
        userId: String,
        prescriptionId: String,
        cta: CallToAction,
    ): DataResponse<RequestRefillResponse> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val requestBody = BFFRequestRefillBody(
                    userId = userId,
                    prescriptionId = prescriptionId,
                    ctaVariant = cta.type.typeName
                )
                val response = api.requestRefillForPatientMedication(requestBody)

                if (!response.isSuccessful) throw response.toBFFThrowable()
                val data = response.body()
                val endPoint = response.raw().request.url.encodedPath

                if (data != null) {
                    // The body is converted with toRequestRefillResponse, so the returned model is
                    // separate from the wire type.
                    DataResponse.Success(data.toRequestRefillResponse())
                } else {
                    throw InvalidBFFResponseError("requestRefill", endPoint)
                }
            } catch (t: Throwable) {
                errorReporter.reportError(t, "requestRefill")

                DataResponse.Error(
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    cause = t,
                    path = ((t as? BFFThrowable)?.path
                        ?: (t as? InvalidBFFResponseError)?.path
                        ?: "requestRefill")
                )
            }
        }
    }

    /**
     * Posts only prescriptionFulfillmentId and converts the reply with toProcessRefillResponse. A
     * null body or a failing status follows the same Error path as the other calls, labelled
     * "processRefill".
     */
    override suspend fun processRefill(prescriptionFulfillmentId: String): DataResponse<ProcessRefillResponse> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val requestBody = BFFProcessRefillBody(prescriptionFulfillmentId = prescriptionFulfillmentId)
                val response = api.processRefillForPatientMedication(requestBody)

                if (!response.isSuccessful) throw response.toBFFThrowable()
                val data = response.body()
                val endPoint = response.raw().request.url.encodedPath

                if (data != null) {
                    DataResponse.Success(data.toProcessRefillResponse())
                } else {
                    throw InvalidBFFResponseError("processRefill", endPoint)
                }
            } catch (t: Throwable) {
                errorReporter.reportError(t, "processRefill")

                DataResponse.Error(
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    cause = t,
                    path = ((t as? BFFThrowable)?.path
                        ?: (t as? InvalidBFFResponseError)?.path
                        ?: "processRefill")
                )
            }
        }
    }
}
