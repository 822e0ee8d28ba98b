/*
 * Declares the patient health-profile calls: loading grouped candidate medications, saving the
 * chosen ones, asking whether the profile needs updating, and submitting prescription transfers.
 * Every call is keyed by patientId and wrapped in a DataResponse.
 */
package com.module.api.data

import com.module.core.models.PrescriptionTransferResponse
import com.module.core.models.common.DataResponse
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationGroup

interface HealthProfileRepository {
    suspend fun fetchHealthProfilePotentialMedications(
        patientId: String): DataResponse<List<HealthProfileMedicationGroup>>
    suspend fun saveHealthProfile(patientId: String, medications: List<HealthProfileMedication>): DataResponse<Unit>
    suspend fun shouldUpdateHealthProfile(patientId: String): DataResponse<Boolean>
    /**
     * Profile medications and searched medications arrive as two separate lists.
     */
    suspend fun submitHealthProfilePrescriptionTransfers(
        patientId: String,
        healthProfileMedications: List<HealthProfileMedication>,
        searchedMedications: List<HealthProfileMedication>
    ): DataResponse<PrescriptionTransferResponse>
}
