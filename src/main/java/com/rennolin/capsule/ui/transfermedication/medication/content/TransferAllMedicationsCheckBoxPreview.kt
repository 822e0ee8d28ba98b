package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.runtime.Composable

@Composable
fun TransferAllMedicationsCheckBoxPreview() {
    // Renders the false case of isTransferAllVisible, with an inert click handler.
    TransferAllMedicationsCheckBox(
        isTransferAllVisible = false,
        transferAllMedicationsClicked = {})
}
