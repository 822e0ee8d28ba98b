package com.rennolin.capsule.ui.allergies.preview

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.allergies.MedicalHistoryListItem
import com.module.core.models.YesNoButtonState

/**
 * Composable function to preview the MedicalHistoryListItem without error message displayed
 *
 * @return none
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun MedicalHistoryListItemPreview() {
    CapsuleTheme {
        // Surface supplies a background and content colour, so the item renders as it would on a
        // screen.
        Surface {
            // YES with details visible and a filled value shows the answered state with the text
            // field open.
            MedicalHistoryListItem(
                sectionTitle = "Do you have any allergies?",
                buttonState = YesNoButtonState.YES,
                onButtonStateChanged = { },
                userInputLabel = "Allergies (please list)",
                showUserInput = true,
                userInputText = "Penicillin",
                onInputChanged = {},
            )
        }
    }
}

/**
 * Composable function to preview the MedicalHistoryListItem with error message displayed
 *
 * @return none
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ErrorMedicalHistoryListItemPreview() {
    CapsuleTheme {
        Surface {
            // NONE, empty text and hidden details model an unanswered question, so isButtonError alone
            // drives the error display.
            MedicalHistoryListItem(
                sectionTitle = "Do you have any allergies?",
                buttonState = YesNoButtonState.NONE,
                onButtonStateChanged = { },
                userInputLabel = "Allergies (please list)",
                showUserInput = false,
                userInputText = "",
                onInputChanged = {},
                isButtonError = true,
            )
        }
    }
}
