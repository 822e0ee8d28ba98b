/*
 * Shows a grey panel listing controlled medications by name, under a title and subtitle that
 * default to string resources. The label-list overload does the layout and emits one pill-bottle
 * row per label, with spacers only between rows. The Medication overload maps each item to its
 * primaryName and delegates to the label-list overload, leaving every other setting at its
 * default. An empty list renders nothing at all, and a preview shows three sample labels inside
 * the app theme.
 */
package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography
import com.module.api.data.utils.utils.HorizontalSpacer
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.Medication

/**
 * Container view which displays a list of controlled medications. If the provided list of
 * [controlledMedicationLabels] is empty, nothing is displayed.
 */
@Composable
fun ControlledMedicationsContainer(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.ask_your_doctor_screen_title),
    subtitle: String = stringResource(id = R.string.ask_your_doctor_screen_body),
    controlledMedicationLabels: List<String>,
    medLabelsTextStyle: TextStyle = capsuleTypography.h4,
) {

    // Returning before any layout means no empty grey panel appears, and the caller's modifier is
    // not applied either.
    if (controlledMedicationLabels.isEmpty()) {
        return
    }

    Box(
        modifier = modifier
            .background(CapsuleColorPalette.grey00)
            .fillMaxWidth()
    ) {
        // The padding sits on the inner Column, so the grey background set on the Box still
        // reaches the outer edges.
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            Text(
                text = title,
                color = CapsuleColorPalette.blue50,
                style = capsuleTypography.h4
            )
            VerticalSpacer(8.dp)

            Text(
                text = subtitle,
                color = CapsuleColorPalette.blue50,
                style = capsuleTypography.body1
            )
            VerticalSpacer(32.dp)

            controlledMedicationLabels.forEachIndexed { index, label ->
                ControlledMedicationItem(
                    medicationName = label,
                    textStyle = medLabelsTextStyle
                )
                // This adds a spacer only between items. With three labels, indices 0 and 1 get
                // one and index 2 does not, so there is no trailing gap under the last row.
                if (index < controlledMedicationLabels.size - 1) {
                    VerticalSpacer(8.dp)
                }
            }
        }
    }
}

/**
 * Container view which displays a list of controlled medications. If the provided list of
 * [controlledMedications] is empty, nothing is displayed.
 */
@Composable
fun ControlledMedicationsContainer(
    modifier: Modifier = Modifier,
    controlledMedications: List<Medication>
) {
    // Only the modifier and labels are passed, so the title, subtitle and label text style fall
    // back to their defaults.
    ControlledMedicationsContainer(
        modifier = modifier,
        controlledMedicationLabels = controlledMedications.map { medication -> medication.primaryName }.toList()
    )
}

/**
 * Item view with a controlled medication name
 */
@Composable
private fun ControlledMedicationItem(
    medicationName: String,
    textStyle: TextStyle = capsuleTypography.h4
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_plain_pill_bottle),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )
        HorizontalSpacer(12.dp)
        // The name uses the theme's primary colour, like the icon, while the title and subtitle
        // use a fixed palette colour.
        Text(text = medicationName, color = MaterialTheme.colors.primary, style = textStyle)
    }
}

@Preview
@Composable
fun ControlledMedicationsContainerPreview() {
    // The preview is wrapped in CapsuleTheme so that MaterialTheme.colors.primary resolves to the
    // app's colours rather than the Material defaults.
    CapsuleTheme {
        ControlledMedicationsContainer(
            controlledMedicationLabels = listOf("First name", "First name like a boss", "Name")
        )
    }
}
