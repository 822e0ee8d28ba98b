/*
 * Declares prescription operations for an account: one-shot fetches, plus non-suspending polling
 * variants that return Flows of the same AccountPrescriptions data. It also covers requesting and
 * processing refills, and archiving or unarchiving by patient medication id. close() is declared
 * next to the polling calls.
 */
package com.module.api.data

import com.module.core.models.CallToAction
import com.module.core.models.ProcessRefillResponse
import com.module.core.models.RequestRefillResponse
import com.module.core.models.account.AccountPrescriptions
import com.module.core.models.common.DataResponse
import com.module.core.models.prescriptions.ArchivedPrescription
import kotlinx.coroutines.flow.Flow

interface PrescriptionRepository {
    suspend fun fetchAccountPrescriptions(accountId: String): DataResponse<AccountPrescriptions>
    suspend fun fetchActiveHomeItems(accountId: String): DataResponse<AccountPrescriptions>
    fun pollAccountPrescriptions(accountId: String): Flow<DataResponse<AccountPrescriptions>>
    fun pollActiveHomeItems(accountId: String): Flow<DataResponse<AccountPrescriptions>>
    /**
     * processRefill takes a prescriptionFulfillmentId rather than the prescription id used here.
     */
    suspend fun requestRefill(userId: String, prescriptionId: String, cta: CallToAction): DataResponse<RequestRefillResponse>
    suspend fun processRefill(prescriptionFulfillmentId: String): DataResponse<ProcessRefillResponse>
    suspend fun fetchArchivedPrescriptions(accountId: String): DataResponse<List<ArchivedPrescription>>
    suspend fun archivePrescription(patientMedicationId: String): DataResponse<Unit>
    suspend fun unarchivePrescription(patientMedicationId: String): DataResponse<Unit>

    fun close()

    companion object {
        // 10_000 ms is ten seconds.
        const val POLL_INTERVAL_MILLISECONDS: Long = 10_000
    }
}
