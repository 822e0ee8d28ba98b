/*
 * Shows the controlled-medications confirmation content in a Compose preview using sample data. A
 * template medication built from placeholder eligibility, pharmacy and prescriber values is copied
 * into a one-item transferable list and a one-item controlled list. The two entries differ only in
 * the prescriber's name. Dismiss is a no-op, and no chat callback is passed.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.module.core.models.healthprofile.HealthProfilePharmacy
import com.module.core.models.healthprofile.HealthProfilePrescriber

/**
 * showBackground = true paints a background behind the preview in the IDE.
 */
@Composable
@Preview(showBackground = true)
fun HealthProfileControlledMedsConfirmationPreview() {
    // Build sample HealthProfileMedications, HealthProfileMedicationEligibility,
    // HealthProfilePharmacies, and HealthProfilePrescribers
    val mHealthProfileMedicationEligibility = HealthProfileMedicationEligibility(
        isEligibleForTransfer = false,
        isDoctorRequiredForTransfer = true
    )

    // Placeholder pharmacy whose fields hold their own names as text.
    val mHealthProfilePharmacy = HealthProfilePharmacy(
        name = "name",
        street = "street",
        phone = "phone"
    )

    val mHealthProfilePrescriber = HealthProfilePrescriber(
        firstName = "firstName",
        lastName = "lastName"
    )

    // Same template as the general confirmation preview: empty strength and dosage form, not
    // eligible for transfer, doctor required. The entries below replace only the prescriber.
    val mHealthProfileMedications = HealthProfileMedication(
        patientMedicationId = "patientMedicationId",
        externalId = "externalId",
        gcn = "gcn",
        primaryName = "primaryName",
        strength = "",
        dosageFormLabel = "",
        lastFillDate = "lastFillDate",
        isFilledByCapsule = false,
        hiclSequence = "hiclSequence",
        eligibility = mHealthProfileMedicationEligibility,
        pharmacy = mHealthProfilePharmacy,
        prescriber = mHealthProfilePrescriber
    )

    // Build lists of various types of meds
    val activeChronicMeds = listOf(
        mHealthProfileMedications.copy(
            prescriber = mHealthProfilePrescriber.copy(firstName = "Alex", lastName = "Sample")
        ),
    )

    // Passed below as controlledMedications, while the chronic list goes in as
    // transferableMedications. Unlike the general preview, this content takes no chat callback.
    val activeAcuteMeds = listOf(
        mHealthProfileMedications.copy(
            prescriber = mHealthProfilePrescriber.copy(firstName = "Jordan", lastName = "Example")
        )
    )

    // Call the content with sample data
    HealthProfileControlledMedsConfirmationContent(
        transferableMedications = activeChronicMeds,
        controlledMedications = activeAcuteMeds,
        onDismiss = { }
    )
}
