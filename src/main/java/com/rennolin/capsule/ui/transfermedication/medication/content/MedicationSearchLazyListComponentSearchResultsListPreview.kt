/*
 * Previews the medication search list in its search state: a query is entered, five results are
 * shown, one medication is selected and none are controlled. Every result is a copy of one sample
 * that differs only in name. The selected entry is the untouched sample, whose name "primaryName"
 * matches no result.
 */
package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.module.core.models.Medication

@Preview
@Composable
fun MedicationSearchLazyListComponentSearchResultsListPreview() {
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
        // Every callback is an empty lambda and queryError is null, so the preview shows layout
        // only and tapping items changes nothing.
        medicationSearchLazyListComponent(
            queryError = null,
            query = "query",
            onQueryChanged = {},
            medicationsResults = listOf(
                medication.copy(
                    primaryName = "Omeprazole Capsule",
                ),
                medication.copy(
                    primaryName = "Gabapentin",
                ),
                medication.copy(
                    primaryName = "Xifaxan",
                ),
                medication.copy(
                    primaryName = "Nystatin",
                ),
                medication.copy(
                    primaryName = "Advil",
                )
            ),
            onMedicationResultSelected = {},
            selectedMedications = listOf(medication),
            onSelectedMedicationRemoved = {},
            controlledMedications = emptyList()
        )
    }
}
