/*
 * Fixed sample medications and one sample transfer state, for rendering the submitted-screen
 * content in previews. The medications differ only in name and in doctorRequiredForTransfer. This
 * lets a preview pick regular entries, controlled entries or a mix, and place them in a state's
 * medication lists. All medications are marked eligibleForTransfer, so none of the samples are
 * ineligible.
 */
package com.rennolin.capsule.ui.transfermedication.submitted.content

import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.module.core.models.Medication
import com.module.core.models.Patient
import com.module.core.models.PharmacySearchResult
import com.module.core.models.TransferFormType

/**
 * Declaring the object private at file level limits its visibility to this file.
 */
private object PreviewData {
    val regularMed = Medication(
        "Advil",
        null,
        null,
        eligibleForTransfer = true,
        doctorRequiredForTransfer = false
    )

    /**
     * Uses doctorRequiredForTransfer = true so previews can show the path for controlled medications.
     */
    val controlledMed = Medication(
        "Adderall",
        null,
        null,
        eligibleForTransfer = true,
        doctorRequiredForTransfer = true
    )

    /**
     * There are two entries so that previews can render a multi-item list of medications that need
     * no doctor.
     */
    val regularMedsList = listOf(
        Medication(
            "Gabapentin",
            null,
            null,
            eligibleForTransfer = true,
            doctorRequiredForTransfer = false
        ),
        Medication(
            "Sertraline",
            null,
            null,
            eligibleForTransfer = true,
            doctorRequiredForTransfer = false
        )
    )

    /**
     * Both entries need a doctor. A state built only from this list can stand in for a transfer
     * made up only of controlled medications.
     */
    val controlledMedsList = listOf(
        Medication(
            "Klonopin",
            null,
            null,
            eligibleForTransfer = true,
            doctorRequiredForTransfer = true
        ),
        Medication(
            "Valium",
            null,
            null,
            eligibleForTransfer = true,
            doctorRequiredForTransfer = true
        )
    )

    /**
     * Both medication lists are empty and skipPatientSelection is false. Because the type is PHARMACY, the
     * success header shows the pharmacy subtitle.
     */
    val defaultMedicationTransferState = MedicationTransferState(
        skipPatientSelection = false,
        selectedPatient = Patient("patientId", "John", "Doe", true),
        isSinglePatient = true,
        transferFormType = TransferFormType.PHARMACY,
        selectedPharmacy = PharmacySearchResult(
            "placeId",
            "CVS Pharmacy",
            "395 Court St, New York, NY",
            null,
            false,
            "212-555-1212",
            null,
            null
        ),
        selectedMedications = emptyList(),
        controlledMedications = emptyList(),
        transferAllMedications = false
    )
}
