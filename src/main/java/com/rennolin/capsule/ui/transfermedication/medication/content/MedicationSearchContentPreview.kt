package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText
import com.module.core.models.Medication

@Preview
@Composable
fun MedicationSearchContentStatePreview() {
    // An empty query renders the state before any text is typed.
    // remember keeps the query across recompositions, so updateSearch's writes show up in the
    // field instead of resetting to the empty default.
    val searchQuery = remember { mutableStateOf("") }
    // Every sample below is a copy of this one, so the entries differ only by name.
    val medication = Medication("Advil", null, null, false, false)
    val advil = medication.copy(primaryName = "Advil")
    val gabapentin = medication.copy(primaryName = "Gabapentin")
    val gabapentinER = medication.copy(primaryName = "Gabapentin ER")
    val gabapentinPower = medication.copy(primaryName = "Gabapentin Powder")
    val sertraline = medication.copy(primaryName = "Sertraline")
    val zoloft = medication.copy(primaryName = "Zoloft")

    // Every callback except the query update is a no-op, so clicks change nothing here.
    MedicationSearchContent(
        allTransfersSelected = false,
        isLoading = false,
        headerText = UIText.ResourceText(R.string.transfer_find_medication_from_pharmacy),
        errorDisplayModel = null,
        isSearchLoading = false,
        showTransferAllMedications = false,
        onAllTransfersStateChanged = {},
        medicationName = searchQuery.value,
        medicationNameError = null,
        onMedicationNameChanged = { query -> searchQuery.value = query },
        medicationsResults = listOf(gabapentin, sertraline),
        onMedicationResultSelected = {},
        selectedMedications = listOf(advil, zoloft),
        controlledMedications = listOf(gabapentin, gabapentinER, gabapentinPower),
        onSelectedMedicationRemoved = {},
        isSubmitEnabled = true,
        onSubmit = {}
    )
}
