/*
 * Draws a full-width banner on the theme's primary colour, with an arrival date above an arrival
 * time in white and a "View" button that calls the given onClick. Both strings are shown exactly
 * as passed. The preview function is excluded from coverage reports.
 */
package com.rennolin.capsule.ui.home.content.activeorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.button.CapsuleSecondaryButtonDark

@Composable
fun ActiveOrderBanner(dateArriving: String, timeArriving: String, onClick: () -> Unit) {
    // Background comes before padding in the chain, so the colour also fills the 24dp horizontal
    // and 16dp vertical insets.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colors.primary)
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the text column take whatever width the button leaves, which pushes the
        // button to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = dateArriving,
                color = Color.White,
                style = MaterialTheme.typography.h4
            )

            Text(
                text = timeArriving,
                color = Color.White,
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.overline
            )
        }
        // Because the row uses Alignment.Top, the button lines up with the top of the date text
        // rather than being centred against both lines.
        CapsuleSecondaryButtonDark(buttonText = "View", onClick = onClick)
    }
}


@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun EnabledCapsuleSecondaryButtonDarkPreview() {
    CapsuleTheme {
    }
}
