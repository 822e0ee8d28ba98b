/*
 * Previews HealthProfileConfirmationControlledMedsSection in light and night UI modes with a
 * one-item list. A single HealthProfileMedication is built from placeholder field values and then
 * copied with a readable name and strength before it is passed in. The section is composed inside
 * a padded, white-backed Surface within CapsulePreview.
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
private fun HealthProfileConfirmationControlledMedsSectionPreview() {
    // The function is private and takes no parameters, so app code outside this file cannot call
    // it. Only one medication is passed, so the preview exercises a single controlled row.
    CapsulePreview {
        // Modifier order matters here: background fills the full bounds first, then padding insets
        // the content by 24 dp on every side, so the white also shows under the padding.
        Surface(
            modifier = Modifier
                .background(Color.White)
                .padding(24.dp),
        ) {
            // The medication is built from placeholder strings. copy then swaps in a readable name
            // and strength and empties dosageFormLabel, so the row is shown with no dosage label.
            // Eligibility is set to not eligible but confirmed.
            HealthProfileConfirmationControlledMedsSection(
                controlledMeds = listOf(
                    HealthProfileMedication(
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
                    ).copy(
                        primaryName = "Temazepam",
                        strength = "15MG",
                        dosageFormLabel = "",
                    )
                )
            )
        }
    }
}
