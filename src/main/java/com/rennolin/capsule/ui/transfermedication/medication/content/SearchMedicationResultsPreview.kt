/*
 * Shows searchMedicationResults inside a fixed-size LazyColumn in the Compose preview, feeding it
 * three Medication copies and a placeholder query string.
 */
package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.module.core.models.Medication

@Preview
@Composable
fun SearchMedicationResultsListPreview() {
    // Only the copies reach the list; this "Advil" template supplies the other four arguments each
    // copy keeps.
    val medication = Medication("Advil", null, null, true, false)
    val gabapentin = medication.copy(primaryName = "Gabapentin")
    val gabapentinER = medication.copy(primaryName = "Gabapentin ER")
    val gabapentinPower = medication.copy(primaryName = "Gabapentin powder")


    // Padding comes after height, so the 20.dp inset sits inside the 500.dp, leaving 460.dp of
    // white for the items.
    LazyColumn(
        modifier = Modifier
            .background(Color.White)
            .height(500.dp)
            .padding(20.dp)
    ) {
        // The results share the "Gabapentin" stem, and onResultSelected ignores taps.
        searchMedicationResults(
            query = "query",
            results = listOf(gabapentin, gabapentinER, gabapentinPower),
            onResultSelected = {}
        )
    }
}
