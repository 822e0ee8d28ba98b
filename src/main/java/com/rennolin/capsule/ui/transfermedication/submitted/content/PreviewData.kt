package com.rennolin.capsule.ui.transfermedication.submitted.content

import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.module.core.models.Medication
import com.module.core.models.Patient
import com.module.core.models.PharmacySearchResult
import com.module.core.models.TransferFormType

/**
 * Fixture data for previews. It is private, so it is visible only inside this file.
 */
private object PreviewData {
    val regularMed = Medication(
        "Advil",
        null,
        null,
        deleted = false,
        controlled = false
    )

    /**
     * Uses controlled = true so previews can show the path for controlled medications.
     */
    val controlledMed = Medication(
        "Adderall",
        null,
        null,
        deleted = false,
        controlled = true
    )

    /**
     * Two non-controlled meds, to preview list rendering with more than one item.
     */
    val regularMedsList = listOf(
        Medication(
            "Gabapentin",
            null,
            null,
            deleted = false,
            controlled = false
        ),
        Medication(
            "Sertraline",
            null,
            null,
            deleted = false,
            controlled = false
        )
    )

    val controlledMedsList = listOf(
        Medication(
            "Klonopin",
            null,
            null,
            deleted = false,
            controlled = true
        ),
        Medication(
            "Valium",
            null,
            null,
            deleted = false,
            controlled = true
        )
    )

    /**
     * Both medication lists are empty and flowComplete is false. Because the type is PHARMACY, the
     * success header shows the pharmacy subtitle.
     */
    val defaultMedicationTransferState = MedicationTransferState(
        flowComplete = false,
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
        transferFormMeds = emptyList(),
        controlledShownIfExists = emptyList(),
        isMultiStepTransfer = false
    )
}
