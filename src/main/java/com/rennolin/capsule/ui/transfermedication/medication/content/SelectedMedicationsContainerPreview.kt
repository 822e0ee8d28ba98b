/*
 * Previews SelectedMedicationsContainer with three medications copied from one template, passing a
 * no-op removal callback so removing does nothing.
 */
package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.module.core.models.Medication

@Preview
@Composable
fun SelectedMedicationsContainerListPreview() {
    val medication = Medication("Advil", null, null, false, false)
    // The list is rebuilt on each composition rather than held in state.
    SelectedMedicationsContainer(
        selectedMedications = listOf(
            medication.copy(primaryName = "Gabapentin"),
            medication.copy(primaryName = "Sertraline"),
            medication.copy(primaryName = "Advil")
        ),
        onMedicationRemoved = {}
    )
}
