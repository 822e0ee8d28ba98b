/*
 * Shows one stethoscope row for each distinct prescriber named across the given medications, in a
 * column with a 16dp gap between rows. Medications with no prescriber are skipped. Each
 * prescriber's first and last names are joined, normalized and put into a set, so the same doctor
 * listed on several medications appears once. The preview renders two medications with different
 * prescribers, which gives two rows.
 */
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
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility

@Composable
fun HealthProfileConfirmationDoctorsSection(
    medications: List<HealthProfileMedication>,
) {
    // mapNotNull drops medications whose prescriber is null; if none have one, the set is empty
    // and the Column renders nothing. Worked example: firstName "  JOHN" and lastName "doe "
    // become "  john doe " and then "john doe" after lowercase and trim. Splitting on runs of
    // whitespace gives "john" and "doe", which join back as "John Doe". A name like "John  DOE"
    // therefore matches it. toSet keeps first-seen order, so rows follow the order of the
    // medications.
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
        // The index is used only for the last-row check below.
        doctorsNames.forEachIndexed { index, doctorName ->
            HealthProfileConfirmationMedicationItem(
                icon = R.drawable.ic_stethoscope,
                label = doctorName
            )

            // Adds a spacer only between rows and never after the last one: with two names, index
            // 0 gets a spacer and index 1 (size - 1) does not.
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
        // John Doe and Jane Doe differ after normalization, so both rows show, with one spacer
        // between them.
        HealthProfileConfirmationDoctorsSection(
            medications = listOf(
                HealthProfileMedication(
                    patientMedicationId = null,
                    externalId = null,
                    gcn = null,
                    primaryName = "Medication 1",
                    strength = "100mg * 2",
                    dosageFormLabel = null,
                    lastFillDate = null,
                    isFilledByCapsule = false,
                    hiclSequence = null,
                    eligibility = HealthProfileMedicationEligibility(
                        isDoctorRequiredForTransfer = false,
                        isEligibleForTransfer = true,
                    ),
                    pharmacy = null,
                    prescriber = HealthProfilePrescriber(firstName = "John", lastName = "Doe"),
                ),
                HealthProfileMedication(
                    patientMedicationId = null,
                    externalId = null,
                    gcn = null,
                    primaryName = "Medication 1",
                    strength = "100mg * 2",
                    dosageFormLabel = null,
                    lastFillDate = null,
                    isFilledByCapsule = false,
                    hiclSequence = null,
                    eligibility = HealthProfileMedicationEligibility(
                        isDoctorRequiredForTransfer = false,
                        isEligibleForTransfer = true,
                    ),
                    pharmacy = null,
                    prescriber = HealthProfilePrescriber(firstName = "Jane", lastName = "Doe"),
                )
            )
        )
    }
}
