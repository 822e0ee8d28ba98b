/*
 * Renders a read-only Compose section that lists medications under an uppercased grey header, with
 * an optional grey footer below them. The public composable keeps no state and lays out one row
 * per medication, in list order, through the private row composable. Each row pairs a tinted
 * pill-bottle icon with the medication name and its lowercased dosage text. The preview wraps
 * three sample medications in the app theme so the layout can be checked in the IDE.
 */
package com.rennolin.capsule.ui.healthprofile.transfermedications.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.api.data.utils.utils.HorizontalSpacer
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility

/**
 * The header is uppercased when shown, so callers can pass it in normal case. An empty list shows
 * only the header, plus the footer if one is given. A null footer leaves out both the footer text
 * and its spacer.
 */
@Composable
fun HealthProfileUnavailableMedicationsSection(
    header: String,
    medications: List<HealthProfileMedication>,
    footer: String? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = header.uppercase(),
            color = CapsuleColorPalette.grey50,
            style = CapsuleTypography.overline
        )
        // Each row gets 12dp of top padding, which spaces the first row from the header and each
        // later row from the one above it.
        medications.forEach { medication ->
            UnavailableMedItem(
                modifier = Modifier.padding(top = 12.dp),
                medication = medication
            )
        }
        // The spacer sits inside this check so that no trailing gap is left when there is no
        // footer.
        if (footer != null) {
            VerticalSpacer(12.dp)
            Text(
                text = footer,
                color = CapsuleColorPalette.grey50,
                style = CapsuleTypography.small
            )
        }
    }
}

/**
 * The caller's modifier comes before fillMaxWidth, so padding passed in lands outside the
 * full-width row.
 */
@Composable
private fun UnavailableMedItem(
    modifier: Modifier = Modifier,
    medication: HealthProfileMedication
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription marks the icon as decorative, so accessibility services
        // announce only the row text. The icon takes the theme's primary colour, while the text
        // stays grey.
        Icon(
            painter = painterResource(R.drawable.ic_plain_pill_bottle),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
        HorizontalSpacer(8.dp)
        // The name and the lowercased result of getDosageAndQuantity are joined by one space. For
        // example, "Ativan" with a dosage string of "0.5MG (30 Tablets)" would show as "Ativan
        // 0.5mg (30 tablets)".
        Text(
            text = "${medication.primaryName} ${medication.getDosageAndQuantity().lowercase()}",
            color = CapsuleColorPalette.grey50,
            style = CapsuleTypography.body
        )
    }
}

@Preview
@Composable
private fun HealthProfileUnavailableMedicationsSectionPreview() {
    CapsuleTheme {
        // The samples fill only the fields the constructor needs and leave the optional ones null.
        // Their eligibility values are never read by this section.
        val medications = listOf(
            HealthProfileMedication(
                id = "1",
                patientMedicationId = null,
                externalId = null,
                gcn = null,
                primaryName = "Ativan",
                strength = "0.5mg (30 tablets)",
                dosageFormLabel = null,
                lastFillDate = null,
                isFilledByCapsule = false,
                hiclSequence = null,
                eligibility = HealthProfileMedicationEligibility(
                    isDoctorRequiredForTransfer = false,
                    isEligibleForTransfer = true,
                ),
                pharmacy = null,
                prescriber = null,
            ),
            HealthProfileMedication(
                id = "2",
                patientMedicationId = null,
                externalId = null,
                gcn = null,
                primaryName = "Oxandrin",
                strength = "2.5mg (30 tablets)",
                dosageFormLabel = null,
                lastFillDate = null,
                isFilledByCapsule = false,
                hiclSequence = null,
                eligibility = HealthProfileMedicationEligibility(
                    isDoctorRequiredForTransfer = false,
                    isEligibleForTransfer = true,
                ),
                pharmacy = null,
                prescriber = null,
            ),
            HealthProfileMedication(
                id = "3",
                patientMedicationId = null,
                externalId = null,
                gcn = null,
                primaryName = "Sublocade",
                strength = "0.3mg (1 prefilled syringe)",
                dosageFormLabel = null,
                lastFillDate = null,
                isFilledByCapsule = false,
                hiclSequence = null,
                eligibility = HealthProfileMedicationEligibility(
                    isDoctorRequiredForTransfer = false,
                    isEligibleForTransfer = true,
                ),
                pharmacy = null,
                prescriber = null,
            ),
        )
        // The footer is passed here so the preview also shows the spacer and the footer text.
        HealthProfileUnavailableMedicationsSection(
            header = "Unavailable",
            medications = medications,
            footer = "Talk with your provider if you're having trouble getting any of these medications."
        )
    }
}
