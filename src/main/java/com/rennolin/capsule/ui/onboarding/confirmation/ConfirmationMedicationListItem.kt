/*
 * Renders one medication in the onboarding confirmation list as a row of a pill-bottle icon, a
 * fixed gap and the name, both tinted with the theme's primary colour, plus a themed preview.
 */
package com.rennolin.capsule.ui.onboarding.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.api.data.utils.utils.HorizontalSpacer

@Composable
fun ConfirmationMedicationListItem(medicationName: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative so accessibility services skip
        // it; the name text beside it carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_plain_pill_bottle),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
        HorizontalSpacer(12.dp)
        Text(
            text = medicationName,
            color = MaterialTheme.colors.primary
        )
    }
}

/**
 * Preview-only sample wrapped in CapsuleTheme so the primary colour resolves as in the app, and
 * left out of the Jacoco coverage report by the annotation.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ConfirmationMedicationListItemPreview() {
    CapsuleTheme {
        ConfirmationMedicationListItem(medicationName = "Amoxicillin")
    }
}
