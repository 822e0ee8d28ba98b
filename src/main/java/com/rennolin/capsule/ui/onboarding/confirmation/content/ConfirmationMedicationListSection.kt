/*
 * Renders the onboarding confirmation's medication names as a vertical section with a header, one
 * row per name and a closing divider. The public composable sets the spacing and the header, then
 * passes the names to a private composable that emits the rows. A preview runs three sample names
 * through the themed section.
 */
package com.rennolin.capsule.ui.onboarding.confirmation.content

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
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.module.api.data.utils.utils.VerticalSpacer
import com.rennolin.capsule.ui.onboarding.confirmation.ConfirmationMedicationListItem

/**
 * The column is tagged so UI tests can find it. With an empty list, the header, spacers and
 * divider still appear and only the rows are absent.
 */
@Composable
fun ConfirmationMedicationListSection(medicationNames: List<String>) {
    Column(
        modifier = Modifier
            .testTag("ConfirmationMedicationListSection")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(48.dp)

        // Casing follows the user's current locale rather than a fixed one.
        Text(
            text = stringResource(R.string.your_medications).toUpperCase(Locale.current),
            color = MaterialTheme.colors.descriptionText,
            style = MaterialTheme.typography.overline
        )

        VerticalSpacer(8.dp)

        MedicationList(medicationNames = medicationNames)

        VerticalSpacer(48.dp)

        Divider()
    }
}

@Composable
private fun MedicationList(medicationNames: List<String>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows keep the list's order, and a duplicate name appears twice. spacedBy puts 12dp only
        // between rows, so three names give two gaps.
        medicationNames.forEach {
            ConfirmationMedicationListItem(medicationName = it)
        }
    }
}

/******************************************** Preview ***********************************************/

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ConfirmationMedicationListSectionPreview() {
    val medicationNames = listOf("Amoxicillin", "Adderall", "Lipitor")
    // The theme and surface supply the colors and typography that descriptionText and overline
    // read.
    CapsuleTheme {
        Surface {
            ConfirmationMedicationListSection(medicationNames = medicationNames)
        }
    }
}
