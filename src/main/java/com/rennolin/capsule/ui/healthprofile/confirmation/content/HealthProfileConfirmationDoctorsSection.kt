package com.rennolin.capsule.ui.healthprofile.confirmation.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfilePrescriber

@Composable
fun HealthProfileConfirmationDoctorsSection(
    medications: List<HealthProfileMedication>,
) {
    // Medications without a prescriber are skipped, so an empty list or one with no prescribers
    // renders an empty Column. For example, first " JOHN" and last "doe  " become "John Doe",
    // matching a separate "John"/"Doe" entry. Capitalization follows the device's current locale.
    val prescribers = medications.mapNotNull { it.prescriber }
    // Normalize each name to lowercase words, each capitalized, so duplicates collapse in the set
    val doctorsNames = prescribers
        .map {
            (it.firstName + " " + it.lastName).lowercase().trim()
                .split("""\s+""".toRegex())
                .joinToString(" ") { word -> word.capitalize(Locale.current) }
        }
        .toSet()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // toSet keeps first-seen order, so doctors appear in the order of their first medication.
        // The index counts unique names, not medications.
        doctorsNames.forEachIndexed { index, doctorName ->
            HealthProfileConfirmationMedicationItem(
                iconResId = R.drawable.ic_stethoscope,
                medicationName = doctorName
            )

            // Adds a gap only between entries, never after the last one. Comparing against the set
            // size matters because duplicates were already removed.
            if (index != doctorsNames.size - 1) {
                VerticalSpacer(16.dp)
            }
        }
    }
}

@Preview
@Composable
private fun HealthProfileConfirmationDoctorsSectionPreview() {
    CapsuleTheme {
        HealthProfileConfirmationDoctorsSection(
            medications = listOf(
                HealthProfileMedication(
                    name = "Medication 1",
                    dose = "dose",
                    frequency = "frequency",
                    quantity = "quantity",
                    what = "100mg * 2",
                    how = "How to take",
                    whatNote = "Science re-capsulated",
                    howNote = "How to take",
                    prescriber = HealthProfilePrescriber(
                        fullName = "Dr. John Doe",
                        firstName = "John",
                        lastName = "Doe",
                        email = "prescriber@mail.example",
                        phone = "+1234567890"
                    )
                ),
                HealthProfileMedication(
                    name = "Medication 1",
                    dose = "dose",
                    frequency = "frequency",
                    quantity = "quantity",
                    what = "100mg * 2",
                    how = "How to take",
                    whatNote = "Science re-capsulated",
                    howNote = "How to take",
                    prescriber = HealthProfilePrescriber(
                        fullName = "Dr. Jane Doe",
                        firstName = "Jane",
                        lastName = "Doe",
                        email = "prescriber@mail.example",
                        phone = "+1234567890"
                    )
                )
            )
        )
    }
}
