/*
 * Renders the medication confirmation content in a Compose preview using sample data. One template
 * medication is built from placeholder eligibility, pharmacy and prescriber values. It is then
 * copied under different names into a three-item transferred list and a one-item controlled list.
 * Both callbacks are no-ops.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.module.core.models.healthprofile.HealthProfilePharmacy
import com.module.core.models.healthprofile.HealthProfilePrescriber

/**
 * showBackground = true draws a background behind the content in the IDE preview pane.
 */
@Composable
@Preview(showBackground = true)
fun HealthProfileConfirmationPreview() {
    // Build sample HealthProfileMedications, HealthProfileMedicationEligibility,
    // HealthProfilePharmacies, and HealthProfilePrescribers
    val mHealthProfileMedicationEligibility = HealthProfileMedicationEligibility(
        isEligibleForTransfer = false,
        isDoctorRequiredForTransfer = true
    )

    // Placeholder pharmacy whose fields simply hold their own names as text.
    val mHealthProfilePharmacy = HealthProfilePharmacy(
        name = "name",
        street = "street",
        phone = "phone"
    )

    val mHealthProfilePrescriber = HealthProfilePrescriber(
        firstName = "firstName",
        lastName = "lastName"
    )

    // Template medication with empty strength and dosageFormLabel, marked not eligible for
    // transfer with a doctor required. Every list entry below is a copy that changes only
    // primaryName.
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
        mHealthProfileMedications.copy(primaryName = "Omeprazole Capsule 40mg"),
        mHealthProfileMedications.copy(primaryName = "Gabapentin 300mg"),
        mHealthProfileMedications.copy(primaryName = "Xifaxan 550mg")
    )

    // This acute list is passed below as controlledMedications, while the chronic list goes in as
    // transferredMedications.
    val activeAcuteMeds = listOf(
        mHealthProfileMedications.copy(primaryName = "Temazepam 15mg")
    )

    // Call the content with sample data
    HealthProfileConfirmationContent(
        transferredMedications = activeChronicMeds,
        controlledMedications = activeAcuteMeds,
        onChatWithUsClicked = { },
        onDismiss = { }
    )
}
