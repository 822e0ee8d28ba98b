/*
 * Places the search-results list preview on a white Surface with a 16dp inset, so it can be viewed
 * against a plain page background.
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
fun MedicationSearchLazyListComponentSearchResultsSurfacePreview() {
    // Background comes before padding, so the 16dp inset is painted white too.
    Surface(modifier = Modifier
        .background(Color.White)
        .padding(16.dp)) {
        // That function has its own @Preview, so the list also renders without this wrapper.
        MedicationSearchLazyListComponentSearchResultsListPreview()
    }
}
