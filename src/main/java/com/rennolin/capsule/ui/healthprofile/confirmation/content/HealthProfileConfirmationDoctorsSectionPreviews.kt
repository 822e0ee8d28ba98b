/*
 * Previews HealthProfileConfirmationDoctorsSection in light and night UI modes. One base
 * prescriber and one base medication are built from placeholder values. Three copies of the
 * medication each get a copy of that prescriber with a different name. The list therefore mixes
 * two distinct doctors with a third whose name matches the first apart from letter case and
 * surrounding spaces.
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
private fun HealthProfileConfirmationDoctorsSectionPreview() {
    CapsulePreview {
        // Background comes before padding, so white fills the whole Surface and the section sits
        // 24 dp in from each edge.
        Surface(
            modifier = Modifier
                .background(Color.White)
                .padding(24.dp),
        ) {
            // The prescriber is kept as its own value so each list entry can derive its prescriber
            // with copy, changing only firstName and lastName.
            val prescriber = HealthProfilePrescriber(
                firstName = "firstName",
                lastName = "lastName",
            )
            // Every listed medication copies this one, so the entries differ only in prescriber.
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
                prescriber = prescriber,
            )
            // The order is Alex Morgan, Jamie Rivera, then " alex " " morGan  ". The last entry
            // lets the preview show how the section treats a name that differs from the first only
            // in case and whitespace.
            HealthProfileConfirmationDoctorsSection(medications = listOf(
                medication.copy(
                    prescriber = prescriber.copy(
                        firstName = "Alex",
                        lastName = "Morgan",
                    ),
                ),
                medication.copy(
                    prescriber = prescriber.copy(
                        firstName = "Jamie",
                        lastName = "Rivera",
                    ),
                ),
                medication.copy(
                    prescriber = prescriber.copy(
                        firstName = " alex ",
                        lastName = " morGan  ",
                    ),
                )
            ))
        }
    }
}
