/*
 * Shows an optional uppercased header above a numbered list of instruction texts, and passes taps
 * on annotated spans to the caller. ConfirmationInstructionListSection draws the header,
 * InstructionsList numbers each entry from one, and InstructionRow pairs that number with a
 * ClickableText that finds the string annotation under the tap. No state is kept; each qualifying
 * click goes straight to onAnnotationClicked.
 */
package com.rennolin.capsule.ui.onboarding.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.module.api.data.utils.utils.HorizontalSpacer
import com.module.api.data.utils.utils.VerticalSpacer

@Composable
fun ConfirmationInstructionListSection(
    instructions: List<AnnotatedString>,
    header: String?,
    onAnnotationClicked: (AnnotatedString.Range<String>) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When header is null, both the header and its 8dp spacer are skipped, so the list starts
        // at the top of the column.
        if (header != null) {
            Text(
                text = header.toUpperCase(Locale.current),
                color = MaterialTheme.colors.descriptionText,
                style = MaterialTheme.typography.overline
            )
            VerticalSpacer(8.dp)
        }
        InstructionsList(instructions, onAnnotationClicked)
    }
}

@Composable
private fun InstructionsList(instructions: List<AnnotatedString>, onAnnotationClicked: (AnnotatedString.Range<String>) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Numbering is one-based: index 0 is shown as "1.", index 2 as "3.". An empty list draws
        // an empty column.
        instructions.forEachIndexed { index, instruction ->
            InstructionRow(index + 1, instruction, onAnnotationClicked)
        }
    }
}

@Composable
private fun InstructionRow(number: Int, instruction: AnnotatedString, onAnnotationClicked: (AnnotatedString.Range<String>) -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "$number.",
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.primary
            )
        )

        HorizontalSpacer(12.dp)

        // weight(1f) gives the text the row width left after the number and its 12dp spacer, so
        // long instructions wrap beside the number. A tap passes on only the first string
        // annotation covering the tapped offset, whatever its tag. Taps on text without an
        // annotation do nothing.
        ClickableText(
            text = instruction,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.primary
            ),
            onClick = { offset ->
                instruction.getStringAnnotations(offset, offset).firstOrNull()?.let { range ->
                    // Handle the clicked annotation
                    onAnnotationClicked(range)
                }
            }
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ConfirmationInstructionListSectionPreview() {
    CapsuleTheme {
        Surface() {
            ConfirmationInstructionListSection(
                instructions = listOf("One", "Two", "Three").map { AnnotatedString(it) },
                header = "What's next",
                onAnnotationClicked = {}
            )
        }
    }
}
