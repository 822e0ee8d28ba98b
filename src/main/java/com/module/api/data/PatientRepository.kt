/*
 * Declares suspending calls to list, create and update the patients under an account; create and
 * update each return a Patient in a DataResponse.
 */
package com.module.api.data

import com.module.core.models.Patient
import com.module.core.models.common.DataResponse

interface PatientRepository {
    suspend fun fetchPatients(accountId: String): DataResponse<List<Patient>>
    suspend fun createPatient(accountId: String, patient: Patient): DataResponse<Patient>
    suspend fun updatePatient(accountId: String, patient: Patient): DataResponse<Patient>
}
