/*
 * Describes the state of a medication transfer flow: the chosen patient, whether patient selection
 * is skipped, the form type, the chosen pharmacy or doctor, and two medication lists. Callers get
 * an updated state only through copy, so they need not know the concrete class.
 */
package com.rennolin.capsule.ui.transfermedication

import com.module.core.models.DoctorData
import com.module.core.models.Medication
import com.module.core.models.Patient
import com.module.core.models.PharmacySearchResult
import com.module.core.models.TransferFormType

interface BaseMedicationTransferState {
    val skipPatientSelection: Boolean
    /**
     * Nullable here, though the implementing class requires a non-null patient.
     */
    val selectedPatient: Patient?
    val isSinglePatient: Boolean
    val transferFormType: TransferFormType
    val selectedPharmacy: PharmacySearchResult?
    val selectedDoctor: DoctorData?
    val selectedMedications: List<Medication>
    val controlledMedications: List<Medication>
    val transferAllMedications: Boolean

    fun copy(
        transferFormType: TransferFormType? = null,
        selectedPharmacy: PharmacySearchResult? = null,
        selectedDoctor: DoctorData? = null,
        selectedMedications: List<Medication>? = null,
        controlledMedications: List<Medication>? = null,
        transferAllMedications: Boolean? = null
    ): BaseMedicationTransferState
}
