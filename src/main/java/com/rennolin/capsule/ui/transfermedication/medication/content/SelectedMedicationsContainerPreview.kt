package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.runtime.Composable
import com.module.core.models.Medication

@Composable
fun SelectedMedicationsContainerPreview() {
    val medication = Medication("Advil", null, null, false, false)
    // Three entries that differ only by name, with a click handler that does nothing.
    SelectedMedicationsContainer(
        selectedMedications = listOf(
            medication.copy(name = "Gabapentin"),
            medication.copy(name = "Sertraline"),
            medication.copy(name = "Advil")
        ),
        onSelectedMedicationClicked = {}
    )
}
