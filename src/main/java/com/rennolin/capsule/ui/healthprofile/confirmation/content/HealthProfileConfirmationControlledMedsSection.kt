/*
 * Shows the doctor-requirement notice for controlled medications on the health profile
 * confirmation screen. It turns each HealthProfileMedication into a one-line text label and hands
 * the labels, a title, a subtitle and a body text style to the shared
 * ControlledMedicationsContainer. The caller passes in the list and may pass a modifier. A preview
 * renders it with an empty list.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.ui.transfermedication.medication.content.ControlledMedicationsContainer
import com.module.core.models.healthprofile.HealthProfileMedication

@Composable
fun HealthProfileConfirmationControlledMedsSection(
    modifier: Modifier = Modifier,
    controlledMeds: List<HealthProfileMedication>
) {
    // Labels keep the input order, one per medication. Only the dosage part is lowercased: for
    // example "Oxycodone" with dosage text "5 MG TABLET" becomes "Oxycodone 5 mg tablet".
    ControlledMedicationsContainer(
        modifier = modifier,
        title = stringResource(id = R.string.ask_your_doctor_screen_title),
        subtitle = stringResource(id = R.string.doctor_requirement_for_controlled_meds),
        controlledMedicationLabels = controlledMeds.map {
            "${it.primaryName} ${it.getDosageAndQuantity().lowercase()}"
        },
        medLabelsTextStyle = CapsuleTypography.body
    )
}

@Preview(showBackground = true)
@Composable
private fun HealthProfileConfirmationControlledMedsSectionPreview() {
    // The preview passes an empty list, so it shows only the title and subtitle with no medication
    // labels.
    CapsuleTheme {
        HealthProfileConfirmationControlledMedsSection(
            modifier = Modifier,
            controlledMeds = listOf()
        )
    }
}
