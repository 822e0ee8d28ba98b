package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.module.core.models.Medication

@Composable
fun MedicationSearchLazyListComponentPreview1() {
    // Constructor arguments are positional. Copies below change only the name.
    val medication = Medication(
        "primaryName",
        "hiclSeqno",
        null,
        true,
        false
    )
    // medicationSearchLazyListComponent emits list items, so it has to be called inside a
    // LazyColumn's content scope.
    LazyColumn {
        medicationSearchLazyListComponent(
            childSelectedOutSideProfile = false,
            searchQuery = "query",
            header = null,
            headerText = {},
            searchResultsPartial = listOf(
                medication.copy(
                    name = "Omeprazole Capsule",
                ),
                medication.copy(
                    name = "Gabapentin",
                ),
                medication.copy(
                    name = "Xifaxan",
                ),
                medication.copy(
                    name = "Nystatin",
                ),
                medication.copy(
                    name = "Advil",
                )
            ),
            controlledMedicationHeaderClicked = {},
            selectedMedication = listOf(medication),
            storeSearchResult = {},
            searchResultsAll = emptyList()
        )
    }
}
