/*
 * Builds the tip-editing dialog: a title, an optional description, one currency-styled amount
 * field, an error line, and OK and Cancel buttons. The field's text is held in local state. Each
 * edit is stored after passing through getValidatedNumber, while onTipValueChanged receives the
 * text as typed. The caller turns that text into errorState and passes it back in, which drives
 * the field's error outline, the trailing icon and the message. Both buttons share one
 * DebounceClickEvent, and focus moves to the field after a delay once the dialog appears.
 */
package com.rennolin.capsule.ui.checkout.tipping

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.design.system.components.buttons.CapsuleTextButton
import com.rennolin.capsule.ui.core.CurrencyVisualTransformation
import com.module.api.data.utils.utils.getValidatedNumber
import com.module.bff.util.DebounceClickEvent
import com.module.bff.util.get
import kotlinx.coroutines.delay

/**
 * Stateless apart from the typed text, so the caller owns validation. After each onTipValueChanged
 * it must recompose this with a matching errorState, or the error styling stays as it was. onSave
 * is reached from the OK button and from the keyboard Done action.
 */
@Composable
fun TipEditDialogContent(
    title: String,
    description: String? = null,
    tipAmountFormatted: String,
    errorState: TipEditModalViewModel.InputError,
    onTipValueChanged: (String) -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
) {
    //region Constants
    val debounceClickEvent = remember { DebounceClickEvent.get() }
    // Remembered so that the same instance is attached to the field by its focusRequester modifier
    // and later asked for focus by the effect.
    val focusRequester = remember { FocusRequester() }
    //endregion Constants
    //region Declarations
    // Created without a key, so tipAmountFormatted is read only on first composition; later
    // changes to it do not reset what the user has typed. The cursor starts after the existing
    // text, e.g. after the fourth character for "4.50".
    val tipAmountState = remember {
        mutableStateOf(
            TextFieldValue(
                text = tipAmountFormatted,
                selection = TextRange(tipAmountFormatted.length)
            )
        )
    }

    // Padding comes before clip, so the 6dp margin sits outside the rounded 12dp clip rather than
    // inside it.
    val modifier = Modifier
        .padding(6.dp)
        .clip(RoundedCornerShape(12.dp))
    //endregion Declarations

    //region Composable Setup
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            BuildOkButton(
                debounceClickEvent = debounceClickEvent,
                onUpdateTip = onSave
            )
        },
        modifier = modifier,
        dismissButton = {
            BuildCancelButton(
                debounceClickEvent = debounceClickEvent,
                onDismiss = onDismiss
            )
        },
        title = {
            Text(
                text = title,
                color = CapsuleColorPalette.blue50,
                style = capsuleTypography.h3
            )
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //region Effects
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs once each time this Column enters composition. The
                    // wait gives the dialog window time to appear, so the field's focusRequester
                    // modifier is attached before requestFocus asks for focus and the keyboard can
                    // open.
                    delay(TipEditModalFragment.WINDOW_AWAIT_TIME)
                    focusRequester.requestFocus()
                }
                //endregion Effects

                //region Get description
                description?.let {
                    // Shown only when description is non-null. An empty string still produces a
                    // Text with its 12dp bottom padding.
                    Text(
                        text = it,
                        modifier = Modifier.padding(bottom = 12.dp),
                        color = CapsuleColorPalette.green60,
                        style = capsuleTypography.body2
                    )
                }
                //endregion Get description

                BuildTipInputField(
                    value = tipAmountState,
                    shape = MaterialTheme.shapes,
                    focusRequester = focusRequester,
                    errorState = errorState,
                    onValueChanged = {
                        tipAmountState.value = it.copy(
                            text = it.text.getValidatedNumber()
                        )
                        onTipValueChanged(it.text)
                    },
                    onDonePressed = { onSave() }
                )

                // Sits under the field in the same Column. It renders nothing while errorState is
                // NONE, so the layout grows by one line only when there is an error.
                BuildErrorText(errorState = errorState)
            }
        }
    )
    //endregion Composable Setup
}

//region Composable Private
@Composable
private fun BuildTipInputField(
    value: MutableState<TextFieldValue>,
    shape: Shapes,
    focusRequester: FocusRequester,
    errorState: TipEditModalViewModel.InputError,
    onValueChanged: (TextFieldValue) -> Unit,
    onDonePressed: () -> Unit
) {

    // The field shows value.value, so it changes only when onValueChanged writes back into the
    // state. The caller stores a copy with validated text, which keeps the new selection.
    // CurrencyVisualTransformation changes only how the text is drawn, not the stored text.
    // isError and the trailing icon both test errorState against NONE, so the outline and the icon
    // appear together.
    OutlinedTextField(
        value = value.value,
        onValueChange = {
            onValueChanged(it)
        },
        modifier = Modifier.Companion
            .focusRequester(focusRequester)
            .fillMaxWidth(),
        label = { Text(text = "Amount") },
        placeholder = { Text(text = "Tip Amount") },
        isError = errorState != TipEditModalViewModel.InputError.NONE,
        trailingIcon = { BuildErrorIcon(errorState = errorState) },
        visualTransformation = CurrencyVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { onDonePressed() }
        ),
        singleLine = true,
        shape = shape.large,
    )
}

/**
 * The click goes through debounceClickEvent.clickEvent before onUpdateTip runs. The keyboard Done
 * action in the field calls onSave directly, without going through this debounce.
 */
@Composable
private fun BuildOkButton(
    debounceClickEvent: DebounceClickEvent,
    onUpdateTip: () -> Unit
) {
    CapsulePrimaryButton(
        size = ButtonSize.MEDIUM,
        text = stringResource(id = R.string.ok),
        modifier = Modifier
            .testTag("OkButton")
            .fillMaxWidth(TipEditModalFragment.MAX_BUTTON_WIDTH)
            .padding(bottom = 12.dp),
        onClick = debounceClickEvent.clickEvent { onUpdateTip() }
    )
}

/**
 * Uses the same DebounceClickEvent instance as the OK button. Dismissing by the dialog's
 * onDismissRequest calls onDismiss directly, without the debounce.
 */
@Composable
private fun BuildCancelButton(
    debounceClickEvent: DebounceClickEvent,
    onDismiss: () -> Unit
) {
    CapsuleTextButton(
        size = ButtonSize.MEDIUM,
        text = stringResource(id = R.string.cancel),
        modifier = Modifier
            .testTag("cancelButton")
            .fillMaxWidth(TipEditModalFragment.MAX_BUTTON_WIDTH)
            .padding(bottom = 12.dp),
        onClick = debounceClickEvent.clickEvent { onDismiss() }
    )
}

@Composable
private fun BuildErrorText(
    errorState: TipEditModalViewModel.InputError,
){
    // NONE shows no text. MAX_AMOUNT_EXCEEDED maps to its own message, and every other value falls
    // to the generic invalid-input message through the else branch.
    if (errorState != TipEditModalViewModel.InputError.NONE) {
        Text(
            text = stringResource(
                id = when (errorState) {
                    TipEditModalViewModel.InputError.MAX_AMOUNT_EXCEEDED -> {
                        R.string.tip_amount_dialog_max_amount_exceeded
                    }

                    else -> R.string.tip_amount_dialog_invalid_input
                }
            ),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * Used as the field's trailing icon. It appears under the same condition as isError, so the icon
 * and the red outline always match.
 */
@Composable
private fun BuildErrorIcon(
    errorState: TipEditModalViewModel.InputError,
){
    if (errorState != TipEditModalViewModel.InputError.NONE) {
        Icon(
            Icons.Filled.Error,
            "Error icon",
            tint = MaterialTheme.colors.error
        )
    }
}

@Preview
@Composable
fun InputDialogContentPreview() {

    // An empty tipAmountFormatted puts the cursor at position 0 and leaves the field showing its
    // "Tip Amount" placeholder. errorState NONE renders the dialog with no error text and no icon.
    TipEditDialogContent(
        title = stringResource(id = R.string.tip_amount_dialog_title),
        description = stringResource(id = R.string.tip_amount_dialog_description),
        tipAmountFormatted = "",
        errorState = TipEditModalViewModel.InputError.NONE,
        onTipValueChanged = {},
        onSave = {},
        onDismiss = {}
    )

}
//endregion Composable Private
