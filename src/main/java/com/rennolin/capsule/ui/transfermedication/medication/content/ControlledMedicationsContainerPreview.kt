/*
 * Renders ControlledMedicationsContainer in the Compose preview with two controlled medications,
 * both built from one Medication that differ only in primaryName.
 */
package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.module.core.models.Medication

@Preview
@Composable
fun ControlledMedicationsContainerMedicationsPreview() {
    // copy keeps this template's other four arguments, so "Zoloft" shares its nulls and false
    // flags.
    val medication = Medication("Advil", null, null, false, false)
    ControlledMedicationsContainer(
        controlledMedications = listOf(
            medication,
            medication.copy(primaryName = "Zoloft")
        )
    )
}
