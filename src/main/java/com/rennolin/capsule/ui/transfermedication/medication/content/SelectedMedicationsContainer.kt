/*
 * Shows the selected medications as removable chips that wrap onto new lines.
 * SelectedMedicationsContainer makes one chip per list entry and turns each chip's no-argument
 * remove callback into a call to onMedicationRemoved with that chip's Medication. The list is
 * never changed here, so the caller must pass an updated list for a removed chip to disappear.
 */
package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.api.data.utils.utils.HorizontalSpacer
import com.module.core.models.Medication

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectedMedicationsContainer(
    modifier: Modifier = Modifier,
    selectedMedications: List<Medication>,
    onMedicationRemoved: (Medication) -> Unit,
) {
    // Equal 12dp gaps on both axes keep chips that wrap to a new line spaced the same as chips
    // side by side.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        selectedMedications.forEach {
            // The inner lambda takes no parameter, so `it` there is this iteration's Medication,
            // and each chip reports only its own entry.
            SelectedMedicationChip(medication = it, onMedicationRemoved = {
                onMedicationRemoved(it)
            })
        }
    }
}

@Composable
private fun SelectedMedicationChip(medication: Medication, onMedicationRemoved: () -> Unit) {
    // Clipping before the background makes the fill follow the rounded corners, and padding after
    // it keeps the text inside the coloured area.
    Row(modifier = Modifier
        .testTag("SelectedMedicationChip")
        .clip(RoundedCornerShape(4.dp))
        .background(MaterialTheme.colors.secondary)
        .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = medication.primaryName,
            color = MaterialTheme.colors.onSecondary
        )
        HorizontalSpacer(12.dp)
        // Only the close icon is clickable, so tapping the name does not remove the chip.
        Icon(painter = painterResource(id = R.drawable.ic_close_20),
            modifier = Modifier.clickable { onMedicationRemoved() },
            contentDescription = stringResource(R.string.remove),
            tint = MaterialTheme.colors.onSecondary)
    }
}

@Preview
@Composable
private fun SelectedMedicationsContainerPreview() {
    CapsuleTheme {
    }
}
