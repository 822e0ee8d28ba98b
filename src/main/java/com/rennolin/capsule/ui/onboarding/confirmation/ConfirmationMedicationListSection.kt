/*
 * Renders the medication section of the onboarding confirmation screen: an uppercased caption,
 * then one item per supplied name, framed by 48dp gaps and closed by a divider. The public
 * composable owns the spacing and the caption, and passes the names to a private column that
 * stacks the items 12dp apart in list order.
 */
package com.rennolin.capsule.ui.onboarding.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.module.api.data.utils.utils.VerticalSpacer

@Composable
fun ConfirmationMedicationListSection(medicationNames: List<String>) {
    // The test tag lets UI tests find the whole section. The section fills the width, with its
    // content aligned to the start.
    Column(
        modifier = Modifier
            .testTag("ConfirmationMedicationListSection")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VerticalSpacer(48.dp)
        // The caption is uppercased with the current locale, so the casing follows the user's
        // language rules.
        Text(
            text = stringResource(R.string.your_medications).toUpperCase(Locale.current),
            color = MaterialTheme.colors.descriptionText,
            style = MaterialTheme.typography.overline
        )
        VerticalSpacer(8.dp)
        MedicationList(
            list = medicationNames,
        )
        VerticalSpacer(48.dp)
        Divider()
    }
}

@Composable
private fun MedicationList(
    list: List<String>,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each entry yields one item, so duplicate names show twice. An empty list leaves the
        // column blank, but the caption and divider still render.
        list.forEach { medication ->
            ConfirmationMedicationListItem(
                medicationName = medication,
            )
        }
    }
}

/**
 * This preview is kept out of coverage reports, since it only shows three sample names inside the
 * app theme.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ConfirmationMedicationListSectionPreview() {
    val medicationNames = listOf("Amoxicillin", "Adderall", "Lipitor")
    CapsuleTheme {
        Surface {
            ConfirmationMedicationListSection(
                medicationNames = medicationNames
            )
        }
    }
}
