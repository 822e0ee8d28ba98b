package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.runtime.Composable

@Composable
fun TransferAllMedicationsCheckBoxUnselectedPreview() {
    // Renders the false case of selected, with an inert click handler.
    TransferAllMedicationsCheckBox(
        selected = false,
        onChanged = {})
}
