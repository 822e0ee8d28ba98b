/*
 * Turns a list of medications into a vertical stack of medication rows, one row per medication in
 * list order. Each medication is first mapped to a label string. The column then emits a
 * HealthProfileConfirmationMedicationItem with the plain pill bottle icon for each label. A 16 dp
 * spacer separates the rows. The preview builds one sample medication inside CapsuleTheme, so it
 * shows a single row with no spacer.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.module.core.models.healthprofile.HealthProfilePrescriber

@Composable
fun HealthProfileConfirmationTransferredMedsSection(
    medications: List<HealthProfileMedication>,
) {

    // Each label is the primary name, a space, then the lowercased result of getDosageAndQuantity.
    // An empty list yields no labels and an empty column.
    val medicationsInfo = medications.map { medication ->
        "${medication.primaryName} ${medication.getDosageAndQuantity().lowercase()}"
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        medicationsInfo.forEachIndexed { index, med ->
            HealthProfileConfirmationMedicationItem(
                icon = R.drawable.ic_plain_pill_bottle,
                label = med
            )
            // Adds a spacer only between rows, never after the last one. With three medications,
            // indexes 0 and 1 are each followed by a 16 dp gap and index 2 is not, so the section
            // ends flush with its last row.
            if (index != medicationsInfo.size - 1) {
                VerticalSpacer(16.dp)
            }

        }
    }

}

@Composable
@Preview
private fun HealthProfileConfirmationTransferredMedsSectionPreview() {
    CapsuleTheme {
        HealthProfileConfirmationTransferredMedsSection(medications = listOf(
            HealthProfileMedication(
                id = "med-001",
                patientMedicationId = null,
                externalId = null,
                gcn = null,
                primaryName = "Amoxicillin",
                strength = "500 MG, 30 CAPSULES",
                dosageFormLabel = null,
                lastFillDate = null,
                isFilledByCapsule = false,
                hiclSequence = null,
                eligibility = HealthProfileMedicationEligibility(
                    isDoctorRequiredForTransfer = false,
                    isEligibleForTransfer = true,
                ),
                pharmacy = null,
                prescriber = HealthProfilePrescriber(firstName = "Alex", lastName = "Sample"),
            )
        ))
    }
}
