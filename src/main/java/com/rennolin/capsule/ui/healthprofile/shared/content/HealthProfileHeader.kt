/*
 * Draws a left-aligned heading for health profile screens: a title in the primary color, then an
 * optional subtitle after a 12 dp gap, with a light-mode preview.
 */
package com.rennolin.capsule.ui.healthprofile.shared.content

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.api.data.utils.utils.VerticalSpacer

@Composable
fun HealthProfileHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null
) {
    // The caller's modifier is applied only to the Column, while each Text fills the full width so
    // that start alignment spans the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Start,
            style = CapsuleTypography.heading2
        )

        // A null subtitle skips both the spacer and the second Text, so the title has no trailing
        // gap. An empty string still adds the 12 dp spacer.
        subtitle?.let {
            VerticalSpacer(12.dp)
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth(),
                color = MaterialTheme.colors.primary,
                textAlign = TextAlign.Start,
                style = CapsuleTypography.body
            )
        }
    }
}


/**
 * Renders in light mode with the system UI shown.
 */
@Preview(
    showSystemUi = true,
    showBackground = true,
    uiMode = UI_MODE_NIGHT_NO
)
@Composable
private fun VerifyMedicationHeaderPreview() {
    CapsuleTheme {
        // Passing a subtitle makes the preview show the spacer and body text as well.
        HealthProfileHeader(title = "Daily Health Tracker", subtitle = "Your daily health status")
    }
}
