/*
 * Previews HealthProfileConfirmationTransferredMedsSection in light and night UI modes with three
 * medications. A single base HealthProfileMedication is filled with placeholder values, and the
 * list is made of three copies of it. Every entry therefore shares the same pharmacy, prescriber,
 * eligibility and fill data. The section is composed inside a padded, white-backed Surface within
 * CapsulePreview.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation.content

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.module.core.models.healthprofile.HealthProfilePharmacy
import com.module.core.models.healthprofile.HealthProfilePrescriber

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun HealthProfileConfirmationTransferredMedsSectionPreview() {
    CapsulePreview {
        // White fills the full Surface first, then the 24 dp padding insets the section on every
        // side.
        Surface(
            modifier = Modifier
                .background(Color.White)
                .padding(24.dp),
        ) {
            // The base eligibility says a doctor is required and the medication is not eligible
            // for transfer. The copies leave that unchanged, so every transferred row in the
            // preview carries this same eligibility.
            val medication = HealthProfileMedication(
                patientMedicationId = "patientMedicationId",
                externalId = "externalId",
                gcn = "gcn",
                primaryName = "primaryName",
                strength = "strength",
                dosageFormLabel = "dosageFromLabel",
                lastFillDate = "lastFillDate",
                isFilledByCapsule = false,
                hiclSequence = "hiclSequence",
                eligibility = HealthProfileMedicationEligibility(
                    isDoctorRequiredForTransfer = true,
                    isEligibleForTransfer = false,
                ),
                pharmacy = HealthProfilePharmacy(name = "name", street = "street", phone = "phone"),
                prescriber = HealthProfilePrescriber(
                    firstName = "firstName",
                    lastName = "lastName",
                ),
            )
            // Each copy overrides only name and strength and empties dosageFormLabel, giving three
            // distinct rows with no dosage label.
            HealthProfileConfirmationTransferredMedsSection(
                medications = listOf(
                    medication.copy(
                        primaryName = "Omeprazole Capsule",
                        strength = "40mg",
                        dosageFormLabel = "",
                    ),
                    medication.copy(
                        primaryName = "Gabapentin",
                        strength = "300mg",
                        dosageFormLabel = "",
                    ),
                    medication.copy(
                        primaryName = "Xifaxan",
                        strength = "550mg",
                        dosageFormLabel = "",
                    )
                )
            )
        }
    }
}
