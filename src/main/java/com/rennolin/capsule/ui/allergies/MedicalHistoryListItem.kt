/*
 * Renders one medical-history question as a form block: an uppercase title, a Yes/No radio pair,
 * an optional error caption and an optional free-text field. State is hoisted: the caller holds
 * the selected YesNoButtonState, the text and both error flags, and these composables only report
 * changes through the callbacks. The screen updates only when the caller passes new values back
 * in.
 */
package com.rennolin.capsule.ui.allergies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.ui.button.CapsuleRadioButton
import com.rennolin.capsule.ui.text.CapsuleTextField
import com.module.api.data.utils.utils.HorizontalSpacer
import com.module.core.models.YesNoButtonState

@Composable
fun MedicalHistoryListItem(
    sectionTitle: String,
    buttonState: YesNoButtonState,
    onButtonStateChanged: (YesNoButtonState) -> Unit,
    userInputLabel: String,
    showUserInput: Boolean,
    userInputText: String,
    onInputChanged: (String) -> Unit,
    isButtonError: Boolean = false,
    isInputError: Boolean = false,
    buttonErrorMessage: String = "",
    inputErrorMessage: String = ""
) {
    // The semantics block adds an error only while isButtonError is true, so accessibility
    // services hear the button error for the whole column, not for a single button.
    Column(modifier = Modifier
        .fillMaxWidth()
        .semantics {
            // Exposes the button error to accessibility services
            if (isButtonError) {
                error(buttonErrorMessage)
            }
        },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start) {
        Text(
            text = sectionTitle.uppercase(),
            style = MaterialTheme.typography.overline,
            color = if (isButtonError) MaterialTheme.colors.error else MaterialTheme.colors.secondary
        )
        YesNoButtonRow(
            state = buttonState,
            selectionChanged = onButtonStateChanged,
            isError = isButtonError,
            errorMessage = buttonErrorMessage
        )
        // This caption depends only on isButtonError; isInputError never shows it.
        if (isButtonError) {
            Text(
                text = buttonErrorMessage,
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
        // Hiding the field removes it from composition, but userInputText stays with the caller,
        // so the old text comes back if showUserInput turns true again.
        if (showUserInput) {
            CapsuleTextField(
                text = userInputText,
                onTextChanged = onInputChanged,
                labelText = userInputLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                isError = isInputError,
                errorMessage = inputErrorMessage
            )
        }
    }
}

/**
 * Each button's selected look is derived from state by equality, so the caller's value alone
 * decides which option is shown as chosen.
 */
@Composable
private fun YesNoButtonRow(
    state: YesNoButtonState,
    selectionChanged: (YesNoButtonState) -> Unit,
    isError: Boolean,
    errorMessage: String
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CapsuleRadioButton(
            stringResource(R.string.yes),
            onClick = { selectionChanged(YesNoButtonState.YES) },
            isSelected = state == YesNoButtonState.YES,
            modifier = Modifier.weight(1F),
            isError = isError,
            errorMessage = errorMessage,
            buttonSize = ButtonSize.LARGE
        )
        HorizontalSpacer(24.dp)
        CapsuleRadioButton(
            stringResource(R.string.no),
            onClick = { selectionChanged(YesNoButtonState.NO) },
            isSelected = state == YesNoButtonState.NO,
            modifier = Modifier.weight(1F),
            isError = isError,
            errorMessage = errorMessage,
            buttonSize = ButtonSize.LARGE
        )
    }
}
