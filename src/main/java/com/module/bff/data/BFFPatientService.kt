/*
 * Loads, creates and updates patients through the BFF Retrofit API and wraps every outcome in a
 * DataResponse instead of letting failures escape. Each call switches to ioDispatcher, sends the
 * request, and treats a non-successful HTTP status or a missing body as a thrown error. A single
 * catch per method sends the failure to errorReporter under an operation label and builds a
 * DataResponse.Error from it. The three methods share this shape and differ only in the API call,
 * the body mapping and the label.
 */
package com.module.bff.data

import com.module.api.data.PatientRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFCreatePatientRequest
import com.module.bff.models.BFFThrowable
import com.module.bff.models.BFFUpdatePatientRequest
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.Patient
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * BFF implementation of the [PatientRepository] contract.
 *
 * @property api The BFF service API to use for service requests.
 *
 * @property errorReporter The reporter to use for service related errors.
 *
 * @property ioDispatcher The dispatcher bound for the I/O scope.
 */
public class BFFPatientService(
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseBFFService(errorReporter, ioDispatcher), PatientRepository {

    /**
     * A successful response maps each body element with toPatient, so an empty list gives Success
     * with an empty list, while a null body becomes an error.
     */
    override suspend fun fetchPatients(accountId: String): DataResponse<List<Patient>> = withContext(ioDispatcher) {
        try {
            val response = api.fetchPatients(accountId)
            // Throwing here sends HTTP failures through the same catch as transport and parsing
            // errors, so every failure gets the same reporting and mapping.
            if (!response.isSuccessful) throw response.toBFFThrowable()
            // The encoded URL path is read only to label an InvalidBFFResponseError when the body
            // is null.
            val path = response.raw().request.url.encodedPath
            DataResponse.Success(
                data = response.body()
                    ?.map { it.toPatient() }
                    ?: throw InvalidBFFResponseError("FetchPatients", path)
            )
        } catch (e: Throwable) {
            errorReporter.reportError(e, "FetchPatients")
            // The safe cast makes this null for any throwable that is not a BFFThrowable, so
            // errorMessage and errorCode stay null. The path falls back in order: the
            // BFFThrowable's path, then the InvalidBFFResponseError's path, then the operation
            // label. For example, an IOException gets the path "FetchPatients".
            with(e as? BFFThrowable) {
                DataResponse.Error(
                    errorMessage = this?.bffError?.flavorText,
                    errorCode = this?.bffError?.errorCode,
                    path = this?.path
                        ?: (e as? InvalidBFFResponseError)?.path
                        ?: "FetchPatients",
                    cause = e
                )
            }
        }
    }

    override suspend fun createPatient(
        accountId: String,
        patient: Patient
    ): DataResponse<Patient> {
        // The request is built before withContext and outside the try, so an exception from
        // fromPatient reaches the caller instead of becoming a DataResponse.Error.
        val request = BFFCreatePatientRequest.fromPatient(patient)
        return withContext(ioDispatcher) {
            try {
                val response = api.createPatient(accountId, request)
                if (!response.isSuccessful) throw response.toBFFThrowable()
                val path = response.raw().request.url.encodedPath
                DataResponse.Success(
                    data = response.body()
                        ?.toPatient()
                        ?: throw InvalidBFFResponseError("CreatePatient", path)
                )
            } catch (e: Throwable) {
                errorReporter.reportError(e, "CreatePatient")
                with(e as? BFFThrowable) {
                    DataResponse.Error(
                        errorMessage = this?.bffError?.flavorText,
                        errorCode = this?.bffError?.errorCode,
                        path = this?.path
                            ?: (e as? InvalidBFFResponseError)?.path
                            ?: "CreatePatient",
                        cause = e
                    )
                }
            }
        }
    }

    override suspend fun updatePatient(
        accountId: String,
        patient: Patient
    ): DataResponse<Patient> {
        val request = BFFUpdatePatientRequest.fromPatient(patient)
        return withContext(ioDispatcher) {
            try {
                // The patient's own id goes into the call alongside accountId, so the target
                // record comes from the Patient being passed in.
                val response = api.updatePatient(accountId, patient.id, request)
                if (!response.isSuccessful) throw response.toBFFThrowable()
                val path = response.raw().request.url.encodedPath
                DataResponse.Success(
                    data = response.body()
                        ?.toPatient()
                        ?: throw InvalidBFFResponseError("UpdatePatient", path)
                )
            } catch (e: Throwable) {
                errorReporter.reportError(e, "UpdatePatient")
                with(e as? BFFThrowable) {
                    DataResponse.Error(
                        errorMessage = this?.bffError?.flavorText,
                        errorCode = this?.bffError?.errorCode,
                        path = this?.path
                            ?: (e as? InvalidBFFResponseError)?.path
                            ?: "UpdatePatient",
                        cause = e
                    )
                }
            }
        }
    }
}
