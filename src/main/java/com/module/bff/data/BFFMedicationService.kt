/*
 * Implements the medication repository on top of the backend Retrofit API. Each method switches to
 * the injected IO dispatcher, calls one endpoint, converts the response body into a core model and
 * returns it as DataResponse.Success. A non-2xx response is turned into a BFFThrowable and a
 * missing body into InvalidBFFResponseError. Any Throwable raised inside a method's try block,
 * mapping errors included, is reported to errorReporter under the method's name and returned as
 * DataResponse.Error rather than rethrown. The two transfer methods first build one transfer entry
 * per medication outside that block, then send all entries in a single request.
 */
package com.module.bff.data

import com.module.api.data.MedicationRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFMedicationTransfer
import com.module.bff.models.BFFMedicationTransferRequest
import com.module.bff.models.BFFMedicationTransferSource
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.Medication
import com.module.core.models.MedicationGuide
import com.module.core.models.PrescriptionTransferResponse
import com.module.core.models.common.DataResponse
import com.module.core.models.prescriptions.PrescriptionDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * errorReporter and ioDispatcher are handed to BaseBFFService and read back from it in every
 * method. A caller may inject another dispatcher in place of Dispatchers.IO, and each call then
 * runs on that dispatcher.
 */
class BFFMedicationService(
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseBFFService(errorReporter, ioDispatcher), MedicationRepository {

    /**
     * query, facilityZipCode and the optional source are forwarded unchanged. Each returned item
     * is mapped with toMedication in the order received, so an empty list body gives Success with
     * an empty list, not an error.
     */
    override suspend fun searchMedications(
        query: String,
        facilityZipCode: String,
        source: String?,
    ): DataResponse<List<Medication>> = withContext(ioDispatcher) {
        try {
            val response = api.searchMedications(query, facilityZipCode, source)
            // isSuccessful is true only for 2xx codes. Throwing here sends a failed response
            // through the same catch, and the same reporting, as any other failure.
            if (!response.isSuccessful) throw response.toBFFThrowable()

            // A successful response without a body is reported as invalid
            val body = response.body()
                ?: throw InvalidBFFResponseError("searchMedications", response.raw().request.url.encodedPath)
            DataResponse.Success(
                body.map { it.toMedication() }
            )
        } catch (t: Throwable) {
            // Reporting happens before the Error is built, so every failure is logged once,
            // whatever its type.
            errorReporter.reportError(t, requestName = "searchMedications")
            // Only a BFFThrowable carries bffError. For a network exception or an
            // InvalidBFFResponseError, errorMessage and errorCode are both null.
            val bffError = (t as? BFFThrowable)?.bffError
            // The path falls back in order. A BFFThrowable uses its own path, and an
            // InvalidBFFResponseError uses the encoded URL path it was thrown with. Anything else,
            // such as a socket timeout, gets the literal "searchMedications".
            DataResponse.Error(
                errorMessage = bffError?.flavorText,
                cause = t,
                errorCode = bffError?.errorCode,
                path = (t as? BFFThrowable)?.path ?: (t as? InvalidBFFResponseError)?.path ?: "searchMedications"
            )
        }
    }

    /**
     * Same flow as searchMedications, with the ndc passed as given and the body converted by
     * toMedicationGuide.
     */
    override suspend fun fetchMedicationGuide(
        ndc: String
    ): DataResponse<MedicationGuide> = withContext(ioDispatcher) {
        try {
            val response = api.fetchMedicationGuide(ndc)
            if (!response.isSuccessful) throw response.toBFFThrowable()

            val body = response.body()
                ?: throw InvalidBFFResponseError("fetchMedicationGuide", response.raw().request.url.encodedPath)
            DataResponse.Success(
                body.toMedicationGuide()
            )
        } catch (t: Throwable) {
            errorReporter.reportError(t, requestName = "fetchMedicationGuide")
            val bffError = (t as? BFFThrowable)?.bffError
            DataResponse.Error(
                errorMessage = bffError?.flavorText,
                cause = t,
                errorCode = bffError?.errorCode,
                path = (t as? BFFThrowable)?.path ?: (t as? InvalidBFFResponseError)?.path ?: "fetchMedicationGuide"
            )
        }
    }

    /**
     * Both this method and fetchTransferDetails convert their body with toDrugDetails into
     * PrescriptionDetails. They differ only in the API call used and the name under which errors
     * are reported.
     */
    override suspend fun fetchPrescriptionDetails(
        prescriptionId: String
    ): DataResponse<PrescriptionDetails> = withContext(ioDispatcher) {
        try {
            val response = api.fetchPrescriptionDetails(prescriptionId)
            if (!response.isSuccessful) throw response.toBFFThrowable()

            val body = response.body()
                ?: throw InvalidBFFResponseError("fetchPrescriptionDetails", response.raw().request.url.encodedPath)
            DataResponse.Success(
                body.toDrugDetails()
            )
        } catch (t: Throwable) {
            errorReporter.reportError(t, requestName = "fetchPrescriptionDetails")
            val bffError = (t as? BFFThrowable)?.bffError
            DataResponse.Error(
                errorMessage = bffError?.flavorText,
                cause = t,
                errorCode = bffError?.errorCode,
                path = (t as? BFFThrowable)?.path ?: (t as? InvalidBFFResponseError)?.path ?: "fetchPrescriptionDetails"
            )
        }
    }

    /**
     * Same result type and mapping as fetchPrescriptionDetails, but the data comes from
     * api.fetchTransferDetails.
     */
    override suspend fun fetchTransferDetails(
        prescriptionId: String
    ): DataResponse<PrescriptionDetails> = withContext(ioDispatcher) {
        try {
            val response = api.fetchTransferDetails(prescriptionId)
            if (!response.isSuccessful) throw response.toBFFThrowable()

            val body = response.body()
                ?: throw InvalidBFFResponseError("fetchTransferDetails", response.raw().request.url.encodedPath)
            DataResponse.Success(
                body.toDrugDetails()
            )
        } catch (t: Throwable) {
            errorReporter.reportError(t, requestName = "fetchTransferDetails")
            val bffError = (t as? BFFThrowable)?.bffError
            DataResponse.Error(
                errorMessage = bffError?.flavorText,
                cause = t,
                errorCode = bffError?.errorCode,
                path = (t as? BFFThrowable)?.path ?: (t as? InvalidBFFResponseError)?.path ?: "fetchTransferDetails"
            )
        }
    }

    /**
     * The transfer entries are built before withContext and outside the try. A medication whose
     * hiclSeqno is null therefore makes the !! throw a NullPointerException straight to the
     * caller. No request is sent, nothing is reported and no DataResponse.Error is returned.
     */
    override suspend fun transferMedicationsFromDoctor(
        patientId: String,
        doctorName: String,
        doctorPhone: String,
        medications: List<Medication>,
    ): DataResponse<PrescriptionTransferResponse> {
        // One entry is built per medication, each repeating the same doctor name and phone and
        // tagged with DOCTOR's source value. For example, two medications give a transfers list of
        // two entries, and an empty list still sends a request with no transfers.
        val medicationRequests = medications.map { med ->
            BFFMedicationTransfer(
                doctorName = doctorName,
                doctorPhone = doctorPhone,
                medicationName = med.primaryName ,
                hiclSeqno = med.hiclSeqno!!,
                source = BFFMedicationTransferSource.DOCTOR.value,
            )
        }

        return withContext(ioDispatcher) {
            try {
                // The entries and the patientId go out together, so a single response covers the
                // whole batch.
                val request = BFFMedicationTransferRequest(patientId = patientId, transfers = medicationRequests)
                val response = api.transferMedication(request)
                if (!response.isSuccessful) throw response.toBFFThrowable()

                val body = response.body()
                    ?: throw InvalidBFFResponseError("transferMedicationsFromDoctor", response.raw().request.url.encodedPath)
                // toPrescriptionTransferResponse is applied to the whole body; no per-entry result
                // is read here.
                DataResponse.Success(
                    body.toPrescriptionTransferResponse()
                )
            } catch (t: Throwable) {
                // Both transfer methods call api.transferMedication, so this request name is what
                // tells a doctor transfer from a pharmacy transfer in error reports.
                errorReporter.reportError(t, requestName = "transferMedicationsFromDoctor")
                val bffError = (t as? BFFThrowable)?.bffError
                DataResponse.Error(
                    errorMessage = bffError?.flavorText,
                    cause = t,
                    errorCode = bffError?.errorCode,
                    path = (t as? BFFThrowable)?.path ?: (t as? InvalidBFFResponseError)?.path ?: "transferMedicationsFromDoctor"
                )
            }
        }
    }

    /**
     * pharmacyAddress is sent in the entry's pharmacyDetails field. The doctor fields are not set
     * by this method.
     */
    override suspend fun transferMedicationsFromPharmacy(
        patientId: String,
        pharmacyName: String,
        pharmacyAddress: String,
        pharmacyPhone: String,
        medications: List<Medication>,
    ): DataResponse<PrescriptionTransferResponse> {
        // Unlike the doctor transfer, a null hiclSeqno is sent as an empty hiclSeqno here rather
        // than failing. Each medication becomes one transfer entry carrying the same pharmacy
        // details.
        val medicationRequests = medications.map { med ->
            BFFMedicationTransfer(
                pharmacyName = pharmacyName,
                pharmacyDetails = pharmacyAddress,
                pharmacyPhone = pharmacyPhone,
                medicationName = med.primaryName,
                hiclSeqno = med.hiclSeqno ?: "",
                source = BFFMedicationTransferSource.PHARMACY.value,
            )
        }

        // Same response handling as the doctor transfer; the two differ only in the fields set on
        // each entry and the source.
        return withContext(ioDispatcher) {
            try {
                val request = BFFMedicationTransferRequest(patientId = patientId, transfers = medicationRequests)
                val response = api.transferMedication(request)
                // A non-2xx response becomes a BFFThrowable, so its bffError can supply the flavor
                // text and error code used below.
                if (!response.isSuccessful) throw response.toBFFThrowable()

                val body = response.body()
                    ?: throw InvalidBFFResponseError("transferMedicationsFromPharmacy", response.raw().request.url.encodedPath)
                DataResponse.Success(
                    body.toPrescriptionTransferResponse()
                )
            } catch (t: Throwable) {
                // Reported under its own name even though the endpoint is shared with the doctor
                // transfer.
                errorReporter.reportError(t, requestName = "transferMedicationsFromPharmacy")
                val bffError = (t as? BFFThrowable)?.bffError
                // Falls back to the literal method name as the path only when the error carries
                // none, as with a network failure.
                DataResponse.Error(
                    errorMessage = bffError?.flavorText,
                    cause = t,
                    errorCode = bffError?.errorCode,
                    path = (t as? BFFThrowable)?.path ?: (t as? InvalidBFFResponseError)?.path ?: "transferMedicationsFromPharmacy"
                )
            }
        }
    }
}
