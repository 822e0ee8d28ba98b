/*
 * Renders a numbered list of instruction texts under an optional uppercased heading, and reports
 * taps on annotated spans through a callback. The public composable draws the heading, then passes
 * the list and callback to InstructionsList. InstructionsList numbers each item from its index and
 * builds one InstructionRow per item. Each row maps a tap position to the string annotation under
 * it.
 */
package com.rennolin.capsule.ui.onboarding.confirmation.content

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

/**
 * This composable does not decide what a tap does: it only hands back the tapped annotation range,
 * so the caller chooses the action.
 */
@Composable
fun ConfirmationInstructionListSection(
    instructions: List<AnnotatedString>,
    header: String?,
    onAnnotationClicked: (AnnotatedString.Range<String>) -> Unit,
) {
    Column {
        // A null header removes both the heading and its 8dp spacer, so the list starts at the
        // top.
        header?.let {
            Text(
                text = it.toUpperCase(Locale.current),
                style = MaterialTheme.typography.overline,
                color = MaterialTheme.colors.descriptionText,
            )
            VerticalSpacer(8.dp)
        }
        InstructionsList(
            instructions = instructions,
            onAnnotationClicked = onAnnotationClicked,
        )
    }
}

@Composable
private fun InstructionsList(
    instructions: List<AnnotatedString>,
    onAnnotationClicked: (AnnotatedString.Range<String>) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        instructions.forEachIndexed { index, instruction ->
            InstructionRow(
                number = index + 1,
                instruction = instruction,
                onAnnotationClicked = onAnnotationClicked,
            )
        }
    }
}

@Composable
private fun InstructionRow(
    number: Int,
    instruction: AnnotatedString,
    onAnnotationClicked: (AnnotatedString.Range<String>) -> Unit,
) {
    // Top alignment keeps the number level with the first line of an instruction that wraps.
    Row(verticalAlignment = Alignment.Top) {
        Text(
            text = "$number.",
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary),
        )
        HorizontalSpacer(12.dp)
        ClickableText(
            text = instruction,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary),
            onClick = { offset ->
                // Forward the first string annotation found at the tapped offset, if any
                instruction
                    .getStringAnnotations(start = offset, end = offset)
                    .firstOrNull()
                    ?.let(onAnnotationClicked)
            },
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ConfirmationInstructionListSectionPreview() {
    // These plain strings carry no annotations, so taps in the preview never reach the empty
    // callback.
    val annotatedStrings = listOf("One", "Two", "Three").map(::AnnotatedString)
    CapsuleTheme {
        Surface {
            ConfirmationInstructionListSection(
                instructions = annotatedStrings,
                header = "What's next",
                onAnnotationClicked = { },
            )
        }
    }
}
