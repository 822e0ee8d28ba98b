package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.module.core.models.Medication

@Preview
@Composable
fun MedicationSearchLazyListComponentSelectedMedsListPreview() {
    val medication = Medication(
        "primaryName",
        "hiclSeqno",
        null,
        true,
        false
    )
    // The same items are emitted into a LazyColumn as in
    // MedicationSearchLazyListComponentSearchResultsListPreview.
    LazyColumn {
        // The query and results are empty, while the selected and controlled lists are filled.
        // This is the opposite mix from MedicationSearchLazyListComponentSearchResultsListPreview.
        medicationSearchLazyListComponent(
            queryError = null,
            query = "",
            onQueryChanged = {},
            medicationsResults = emptyList(),
            onMedicationResultSelected = {},
            selectedMedications = listOf(
                medication.copy(
                    primaryName = "Omeprazole Capsule",
                ),
                medication.copy(
                    primaryName = "Gabapentin",
                ),
                medication.copy(
                    primaryName = "Advil",
                )
            ),
            onSelectedMedicationRemoved = {},
            controlledMedications = listOf(
                medication.copy(
                    primaryName = "Xifaxan",
                ),
                medication.copy(
                    primaryName = "Nystatin",
                ),
            )
        )
    }
}
