/*
 * Holds the transfer flow state as an immutable Parcelable data class, so it can be saved in a
 * Bundle. A new state starts as a pharmacy transfer with nothing selected. Each step makes a new
 * instance through the interface copy, which forwards to the generated data-class copy.
 */
package com.rennolin.capsule.ui.transfermedication

import android.os.Parcelable
import com.module.core.models.DoctorData
import com.module.core.models.Medication
import com.module.core.models.Patient
import com.module.core.models.PharmacySearchResult
import com.module.core.models.TransferFormType
import kotlinx.parcelize.Parcelize

/**
 * The call inside the override resolves to the generated copy, whose parameter types are at least
 * as specific, so it does not recurse. Because null means keep, copy(selectedDoctor = d) leaves
 * the pharmacy and medications as they are, and a chosen pharmacy or doctor cannot be reset to
 * null through the interface copy.
 */
@Parcelize
data class MedicationTransferState(
    override val skipPatientSelection: Boolean,
    override val selectedPatient: Patient,
    override val isSinglePatient: Boolean,
    override val transferFormType: TransferFormType = TransferFormType.PHARMACY,
    override val selectedPharmacy: PharmacySearchResult? = null,
    override val selectedDoctor: DoctorData? = null,
    override val selectedMedications: List<Medication> = emptyList(),
    override val controlledMedications: List<Medication> = emptyList(),
    override val transferAllMedications: Boolean = false
) : Parcelable, BaseMedicationTransferState {

    // Null arguments keep the current value.
    override fun copy(
        transferFormType: TransferFormType?,
        selectedPharmacy: PharmacySearchResult?,
        selectedDoctor: DoctorData?,
        selectedMedications: List<Medication>?,
        controlledMedications: List<Medication>?,
        transferAllMedications: Boolean?
    ): MedicationTransferState = copy(
        transferFormType = transferFormType ?: this.transferFormType,
        selectedPharmacy = selectedPharmacy ?: this.selectedPharmacy,
        selectedDoctor = selectedDoctor ?: this.selectedDoctor,
        selectedMedications = selectedMedications ?: this.selectedMedications,
        controlledMedications = controlledMedications ?: this.controlledMedications,
        transferAllMedications = transferAllMedications ?: this.transferAllMedications
    )
}
