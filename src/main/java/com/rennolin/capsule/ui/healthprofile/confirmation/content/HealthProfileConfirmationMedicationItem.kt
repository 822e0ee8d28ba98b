/*
 * Draws one medication row: a 24 dp icon, a 12 dp gap and a text label, laid out left to right and
 * centered vertically. The icon and the text both use the theme's primary color. The caller's
 * modifier is extended to fill the full width. The preview wraps a single row in CapsuleTheme so
 * that the MaterialTheme colors and the typography resolve.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.api.data.utils.utils.HorizontalSpacer

@Composable
fun HealthProfileConfirmationMedicationItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_plain_pill_bottle,
    label: String
) {
    Row (
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The contentDescription is null, so accessibility services skip the icon and read only
        // the label text beside it.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )

        // Keeps a fixed 12 dp gap between the icon and the label, whatever the label's length.
        HorizontalSpacer(12.dp)
        Text(
            text = label,
            color = MaterialTheme.colors.primary,
            style = CapsuleTypography.body
        )

    }
}

@Preview
@Composable
private fun HealthProfileConfirmationMedicationItemPreview() {
    CapsuleTheme {
        HealthProfileConfirmationMedicationItem(
            label = "Herbicide 100mg Tablet"
        )
    }
}
