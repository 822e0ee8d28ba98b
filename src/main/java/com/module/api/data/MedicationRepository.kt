/*
 * Declares medication lookups and transfer requests. Callers can search by query near a facility
 * zip code, fetch a guide by ndc, and fetch prescription or transfer details by prescription id.
 * They can also request a patient's medication transfer from another pharmacy or a doctor. Each
 * call returns a DataResponse.
 */
package com.module.api.data

import com.module.core.models.Medication
import com.module.core.models.MedicationGuide
import com.module.core.models.PrescriptionTransferResponse
import com.module.core.models.common.DataResponse
import com.module.core.models.prescriptions.PrescriptionDetails

interface MedicationRepository {
    /**
     * source defaults to null, so callers may leave it out.
     */
    suspend fun searchMedications(
        query: String,
        facilityZipCode: String,
        source: String? = null
    ): DataResponse<List<Medication>>

    suspend fun fetchMedicationGuide(
        ndc: String,
    ): DataResponse<MedicationGuide>

    suspend fun fetchPrescriptionDetails(
        prescriptionId: String,
    ): DataResponse<PrescriptionDetails>
    suspend fun fetchTransferDetails(
        prescriptionId: String
    ): DataResponse<PrescriptionDetails>
    /**
     * The two transfer calls differ only in the contact details: a pharmacy's name, address and
     * phone, or a doctor's name and phone.
     */
    suspend fun transferMedicationsFromPharmacy(
        patientId: String,
        pharmacyName: String,
        pharmacyAddress: String,
        pharmacyPhone: String,
        medications: List<Medication>
    ): DataResponse<PrescriptionTransferResponse>
    suspend fun transferMedicationsFromDoctor(
        patientId: String,
        doctorName: String,
        doctorPhone: String,
        medications: List<Medication>
    ): DataResponse<PrescriptionTransferResponse>
}
