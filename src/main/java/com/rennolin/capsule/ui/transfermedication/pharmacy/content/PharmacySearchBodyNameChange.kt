package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import com.module.core.models.PharmacySearchResult

@Preview
@Composable
private fun PharmacySearchBodyNameChange() {
    // Only the name is stateful, so edits to it show while the result list stays fixed.
    var pharmacyName by remember { mutableStateOf("") }

    PharmacySearchBody(
        pharmacyName = pharmacyName,
        isLoading = false,
        results = List(10) {
            PharmacySearchResult(
                name = "Google",
                address = "1234 Main St, Mountain View, CA",
                distance = "222 miles"
            )
        },
        isSearchEnabled = true,
        onPetNameChange = { pharmacyName = it },
        onSearch = { /* Not used in preview */ },
        onResultSelected = { /* Not used in preview */ },
        onLocationSelected = { /* Not used in preview */ },
        onDismiss = { /* Not used in preview */ }
    )
}
