package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TransferAllMedicationsCheckBoxUnselectedPreview() {
    // Renders the false case of selected, with an inert click handler.
    TransferAllMedicationsCheckBox(
        selected = false,
        onChanged = {})
}
