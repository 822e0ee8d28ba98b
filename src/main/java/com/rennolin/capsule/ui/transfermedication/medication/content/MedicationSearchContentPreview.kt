package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText
import com.module.core.models.Medication

@Composable
fun MedicationSearchContentPreview() {
    // An empty query renders the state before any text is typed.
    val defaultValue = ""
    // remember keeps the query across recompositions, so updateSearch's writes show up in the
    // field instead of resetting to the empty default.
    val searchQuery = remember { mutableStateOf(defaultValue) }
    // Every sample below is a copy of this one, so the entries differ only by name.
    val medication = Medication("Advil", null, null, false, false)
    val advil = medication.copy(name = "Advil")
    val gabapentin = medication.copy(name = "Gabapentin")
    val gabapentinER = medication.copy(name = "Gabapentin ER")
    val gabapentinPower = medication.copy(name = "Gabapentin Powder")
    val sertraline = medication.copy(name = "Sertraline")
    val zoloft = medication.copy(name = "Zoloft")

    // Selection, store and bitmap callbacks are no-ops, so clicks change nothing here.
    MedicationSearchContent(
        shouldTransferAllMeds = false,
        isNoControlledMedications = false,
        headerText = UIText.ResourceText(R.string.transfer_find_medication_from_pharmacy),
        descriptionText = null,
        hasMissingControlledMedication = false,
        isTransferAllVisible = false,
        transferAllMedicationsClicked = {},
        searchQuery = searchQuery.value,
        placeholder = null,
        updateSearch = { query -> searchQuery.value = query },
        searchResultsAll = listOf(gabapentin, sertraline),
        selectMedication = {},
        selectedMedication = listOf(advil, zoloft),
        searchResultsPartial = listOf(gabapentin, gabapentinER, gabapentinPower),
        storeSearchResult = {},
        isSupportedState = true,
        bitmap = {}
    )
}
