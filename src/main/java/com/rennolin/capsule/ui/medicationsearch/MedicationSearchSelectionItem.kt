/*
 * Renders one chosen medication as a chip that shows its primary name beside a small remove icon.
 * Tapping the icon sends that same Medication back through onRemoveClicked. The caller owns the
 * selection list and decides what removal does, while the chip keeps no state of its own.
 */
package com.rennolin.capsule.ui.medicationsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.core.models.Medication

@Composable
fun MedicationSearchSelectionItem(
    medication: Medication,
    onRemoveClicked: (Medication) -> Unit
) {
    // Background comes before padding, so the shaped fill covers the padded area and not just the
    // text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.background,
                shape = MaterialTheme.shapes.small
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(text = medication.primaryName)
        // Only the 20dp icon is clickable, not the whole row. Its content description is the
        // localized remove label read by accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_exit),
            contentDescription = stringResource(id = R.string.remove_from_list),
            modifier = Modifier
                .size(20.dp)
                .clickable { onRemoveClicked(medication) },
            tint = MaterialTheme.colors.primary
        )
    }
}

/**
 * This is kept out of coverage reports. It builds a sample Medication inside CapsuleTheme so the
 * chip can render in the IDE preview.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun MedicationSearchSelectionItemPreview() {
    CapsuleTheme {
        MedicationSearchSelectionItem(
            medication = Medication(
                primaryName = "Ibuprofenum",
                hiclSeqno = "001",
                controlSchedule = null,
                eligibleForTransfer = true,
                doctorRequiredForTransfer = false
            ),
            onRemoveClicked = {}
        )
    }
}
