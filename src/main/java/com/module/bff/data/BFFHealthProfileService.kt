/*
 * Implements the health-profile repository on top of the BFF Retrofit API through four suspend
 * methods that share one pattern. Each method switches to ioDispatcher, builds a request body from
 * its arguments, calls the API and wraps the outcome in DataResponse. A non-successful status is
 * turned into a throwable by toBFFThrowable and thrown, and a missing body where one is needed
 * raises InvalidBFFResponseError. Every throwable lands in one catch per method, which reports it
 * under that method's request name and builds DataResponse.Error. The methods keep no mutable
 * state of their own and need no particular call order.
 */
package com.module.bff.data

import com.module.api.data.HealthProfileRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFThrowable
import com.module.bff.models.healthprofile.BFFHealthProfilePrescriptionTransferSearchedMed
import com.module.bff.models.healthprofile.BFFHealthProfilePrescriptionTransfers
import com.module.bff.models.healthprofile.BFFHealthProfileSaveRequest
import com.module.bff.models.healthprofile.BFFHealthProfileSaveRequestMedication
import com.module.bff.models.healthprofile.BFFShouldUpdateHealthProfileBody
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.PrescriptionTransferResponse
import com.module.core.models.common.DataResponse
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationGroup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * errorReporter and ioDispatcher are handed to BaseBFFService, and the methods below use them as
 * inherited members; Dispatchers.IO is only the default, so a test can pass its own dispatcher.
 */
class BFFHealthProfileService(
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseBFFService(errorReporter, ioDispatcher), HealthProfileRepository {
    override suspend fun shouldUpdateHealthProfile(patientId: String): DataResponse<Boolean> {
        // Used both as the label for errorReporter and as the last-resort path in the Error
        // result.
        val requestName = "health profile - is update due"

        return withContext(ioDispatcher) {
            try {
                val response = api.shouldUpdateHealthProfile(
                    BFFShouldUpdateHealthProfileBody(patientId = patientId)
                )
                // Throwing here, rather than returning, sends HTTP failures through the same catch
                // as network exceptions, so all failures are reported and shaped the same way.
                if (!response.isSuccessful) throw response.toBFFThrowable()
                // A missing body is an error, but a present body whose isDue is null yields
                // Success(false), so "not due" and "unknown" look the same to callers.
                DataResponse.Success(
                    (response.body() ?: throw InvalidBFFResponseError(
                        requestName,
                        response.raw().request.url.encodedPath
                    )).isDue ?: false
                )
            } catch (t: Throwable) {
                errorReporter.reportError(t, requestName)
                // The path falls back in order: the BFFThrowable's path, then
                // InvalidBFFResponseError's path, then requestName. For example, a plain
                // IOException carries neither, so the path becomes "health profile - is update
                // due". errorCode and errorMessage stay null for anything that is not a
                // BFFThrowable.
                DataResponse.Error(
                    cause = t,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    path = (t as? BFFThrowable)?.path ?: (t as? InvalidBFFResponseError)?.path ?: requestName
                )
            }
        }
    }

    override suspend fun fetchHealthProfilePotentialMedications(patientId: String): DataResponse<List<HealthProfileMedicationGroup>> {
        val requestName = "health profile - medications to verify"

        return withContext(ioDispatcher) {
            try {
                val response = api.fetchHealthProfilePotentialMedications(patientId)
                if (!response.isSuccessful) throw response.toBFFThrowable()
                // An empty list from the server is a valid Success with no groups; only a null
                // body is treated as an invalid response.
                DataResponse.Success(
                    response.body()?.map {
                        it.toModel()
                    } ?: throw InvalidBFFResponseError(requestName, response.raw().request.url.encodedPath)
                )
            } catch (t: Throwable) {
                errorReporter.reportError(t, requestName)
                DataResponse.Error(
                    cause = t,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    path = (t as? BFFThrowable)?.path ?: (t as? InvalidBFFResponseError)?.path ?: requestName
                )
            }
        }
    }

    override suspend fun saveHealthProfile(
        patientId: String,
        medications: List<HealthProfileMedication>
    ): DataResponse<Unit> {
        val requestName = "health profile - save health profile"

        return withContext(ioDispatcher) {
            try {
                // Each medication is reduced to its external id, patient medication id and gcn;
                // any other fields of HealthProfileMedication are not sent.
                val response = api.saveHealthProfile(
                    BFFHealthProfileSaveRequest(
                        patientId = patientId,
                        medications = medications.map {
                            BFFHealthProfileSaveRequestMedication(
                                externalPatientMedicationId = it.externalId,
                                patientMedicationId = it.patientMedicationId,
                                gcn = it.gcn,
                            )
                        }
                    )
                )
                if (!response.isSuccessful) throw response.toBFFThrowable()
                // The response body is never read, so any successful status counts as saved.
                DataResponse.Success(Unit)
            } catch (t: Throwable) {
                errorReporter.reportError(t, requestName)
                DataResponse.Error(
                    cause = t,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    path = (t as? BFFThrowable)?.path ?: (t as? InvalidBFFResponseError)?.path ?: requestName
                )
            }
        }
    }

    override suspend fun submitHealthProfilePrescriptionTransfers(
        patientId: String,
        healthProfileMedications: List<HealthProfileMedication>,
        searchedMedications: List<HealthProfileMedication>
    ): DataResponse<PrescriptionTransferResponse> {
        val requestName = "health profile - transfer prescriptions"

        return withContext(ioDispatcher) {
            try {
                // mapNotNull drops profile medications without an externalId; for example, three
                // medications with one null id send two ids. Searched medications are all sent, by
                // name and hiclSequence, whether or not those values are set.
                val response = api.submitHealthProfilePrescriptionTransfers(
                    requestBody = BFFHealthProfilePrescriptionTransfers(
                        patientId = patientId,
                        externalMedicationIds = healthProfileMedications.mapNotNull { it.externalId },
                        searchedMedications = searchedMedications.map {
                            BFFHealthProfilePrescriptionTransferSearchedMed(
                                medicationName = it.primaryName,
                                hiclSequence = it.hiclSequence
                            )
                        }
                    )
                )
                if (!response.isSuccessful) throw response.toBFFThrowable()
                // Unlike the save call, this one needs a body, because the transfer result is
                // built from it; a successful status with no body becomes an
                // InvalidBFFResponseError.
                DataResponse.Success(
                    response.body()?.toPrescriptionTransferResponse()
                        ?: throw InvalidBFFResponseError(requestName, response.raw().request.url.encodedPath)
                )
            } catch (t: Throwable) {
                errorReporter.reportError(t, requestName)
                DataResponse.Error(
                    cause = t,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    path = (t as? BFFThrowable)?.path ?: (t as? InvalidBFFResponseError)?.path ?: requestName
                )
            }
        }
    }
}
