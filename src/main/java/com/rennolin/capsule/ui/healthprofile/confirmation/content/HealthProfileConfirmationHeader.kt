/*
 * Lays out a confirmation header as a left-aligned column: an optional confirm icon, a heading
 * title and a body subtitle, both full width in the theme's primary color with a fixed 12dp gap.
 * showSuccessIcon controls both the icon and the 24dp gap under it, so when it is false the title
 * sits at the top with no leftover space.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.api.data.utils.utils.VerticalSpacer

@Composable
internal fun HealthProfileConfirmationHeader(
    modifier: Modifier = Modifier,
    showSuccessIcon: Boolean = true,
    title: String,
    subtitle: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        if (showSuccessIcon) {
            Icon(
                painter = painterResource(id = R.drawable.ic_confirm),
                contentDescription = null,
                tint = MaterialTheme.colors.secondary,
                modifier = Modifier.size(60.dp)
            )
        }

        // Shares the icon's flag so the 24dp gap exists only when the icon is drawn.
        if (showSuccessIcon) {
            VerticalSpacer(24.dp)
        }

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = CapsuleTypography.heading1,
            textAlign = TextAlign.Start,
            color = MaterialTheme.colors.primary
        )

        // Always present, whether or not the icon shows.
        VerticalSpacer(12.dp)

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = subtitle,
            style = CapsuleTypography.body,
            textAlign = TextAlign.Start,
            color = MaterialTheme.colors.primary
        )
    }
}

@Preview
@Composable
private fun HealthProfileConfirmationHeaderPreview() {
    CapsuleTheme {
        // Leaves showSuccessIcon at its default of true, so the preview includes the icon and its
        // gap.
        HealthProfileConfirmationHeader(
            title = "Health Profile",
            subtitle = "Health Profile"
        )
    }
}
