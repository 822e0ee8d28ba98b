/*
 * Draws one full-width row that pairs a checkbox with a label for transferring all medications.
 * The caller owns the checked state and gets each toggle through the callback, so the row keeps no
 * state of its own. A preview shows it checked inside the app theme.
 */
package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.api.data.utils.utils.HorizontalSpacer

/**
 * The box shows only `selected`. onChanged receives the requested new value, and the box flips
 * only after the caller passes that value back in.
 */
@Composable
fun TransferAllMedicationsCheckBox(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onChanged: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Drop the minimum touch target padding around the checkbox
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Checkbox(
                checked = selected,
                onCheckedChange = onChanged,
            )
        }
        HorizontalSpacer(width = 16.dp)
        // weight(1f) gives the label all the width left after the checkbox and spacer, so long
        // text wraps instead of widening the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.transfer_all_medications),
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.primary,
            ),
        )
    }
}

@Preview
@Composable
private fun TransferAllMedicationsCheckBoxPreview() {
    CapsuleTheme {
        // The callback does nothing, so the preview box stays checked when tapped.
        TransferAllMedicationsCheckBox(selected = true, onChanged = {})
    }
}
