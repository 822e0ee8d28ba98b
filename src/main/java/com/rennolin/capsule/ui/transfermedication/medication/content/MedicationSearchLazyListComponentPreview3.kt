package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.module.core.models.Medication

@Composable
fun MedicationSearchLazyListComponentPreview3() {
    val medication = Medication(
        "primaryName",
        "hiclSeqno",
        null,
        true,
        false
    )
    // The same items are emitted into a LazyColumn as in Preview1.
    LazyColumn {
        // The query and partial results are empty, while the selected and full result lists are
        // filled. This is the opposite mix from Preview1.
        medicationSearchLazyListComponent(
            childSelectedOutSideProfile = false,
            searchQuery = "",
            header = null,
            headerText = {},
            searchResultsPartial = emptyList(),
            controlledMedicationHeaderClicked = {},
            selectedMedication = listOf(
                medication.copy(
                    name = "Omeprazole Capsule",
                ),
                medication.copy(
                    name = "Gabapentin",
                ),
                medication.copy(
                    name = "Advil",
                )
            ),
            storeSearchResult = {},
            searchResultsAll = listOf(
                medication.copy(
                    name = "Xifaxan",
                ),
                medication.copy(
                    name = "Nystatin",
                ),
            )
        )
    }
}
