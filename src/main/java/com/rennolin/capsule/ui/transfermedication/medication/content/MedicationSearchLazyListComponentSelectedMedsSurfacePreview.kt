/*
 * Shows the selected-medications list preview inside a white Surface padded by 16dp, which gives
 * it a plain backdrop in the preview pane.
 */
package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun MedicationSearchLazyListComponentSelectedMedsSurfacePreview() {
    // Background precedes padding, so the white also fills the 16dp border.
    Surface(modifier = Modifier
        .background(Color.White)
        .padding(16.dp)) {
        // Calls the other preview directly. That preview is also annotated @Preview, so it still
        // renders unwrapped as well.
        MedicationSearchLazyListComponentSelectedMedsListPreview()
    }
}
