/*
 * Shows a verification code entry screen inside a modal bottom sheet that opens fully expanded and
 * can't be dragged. MFAContent owns the sheet state and reports dismissal. Inside the sheet,
 * TopBar offers a close icon and a help link. MFABody renders the prompt, the code field, the
 * error text, the resend link and the continue button. The code shown comes from viewState, edits
 * leave through codeUpdated, and either the keyboard Go action or the continue button calls
 * codeSubmitted. The field registers as an SMS one-time-code autofill target and asks for focus
 * shortly after it first appears.
 */
package com.rennolin.capsule.ui.mfa.code.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.mfa.code.MFAVCodeViewState
import com.rennolin.capsule.ui.text.CapsuleTextField
import kotlinx.coroutines.delay

/**
 * Milliseconds MFABody waits after its first composition before requesting focus on the code
 * field.
 */
const val WINDOW_AWAIT_TIME = 200L

@Composable
fun MFAContent(
    viewState: MFAVCodeViewState,
    codeUpdated: (String) -> Unit,
    codeSubmitted: () -> Unit,
    onDismiss: () -> Unit,
    helpClicked: () -> Unit,
    resendCode: () -> Unit,
) {
    // Skipping the half-expanded state leaves the sheet either fully open or hidden, and it starts
    // open.
    var modalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, skipHalfExpanded = true)
    // Keyed on currentValue, so the effect reruns each time the sheet settles in a new state, and
    // reaching Hidden by any route is reported through onDismiss.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onDismiss()
        }
    }
    // The layout's main content is empty, so the sheet is the only visible content.
    ModalBottomSheetLayout(
        sheetContent = {
            Column {
                TopBar(onDismiss, helpClicked)
                Divider(color = CapsuleColorPalette.green10)
                MFABody(viewState, codeUpdated, codeSubmitted, resendCode)
            }
        },
        sheetState = modalBottomSheetState,
        sheetGesturesEnabled = false,
    ) {
    }
}

@Composable
private fun TopBar(
    onDismiss: () -> Unit,
    helpClicked: () -> Unit,
) {
    // The close icon calls onDismiss directly without moving the sheet to Hidden, so closing is
    // left to the caller.
    TopAppBar(
        title = { }, navigationIcon = { IconButton(onClick = { onDismiss() }) { ComposableSingletonsMFACodeContent.lambda3() } },
        actions = {
            Text(
                text = stringResource(id = R.string.help),
                modifier = Modifier
                    .clickable { helpClicked() }
                    .padding(end = 16.dp),
                color = CapsuleColorPalette.green60
            )
        },
        backgroundColor = CapsuleColorPalette.green00
    )
}

/**
 * Declared on ColumnScope so that weight(1.0f) can make this column fill the height left in the
 * sheet's Column under the top bar and divider.
 */
@Composable
fun ColumnScope.MFABody(
    viewState: MFAVCodeViewState,
    codeUpdated: (String) -> Unit,
    codeSubmitted: () -> Unit,
    resendCode: () -> Unit
) {
    val scrollState = rememberScrollState()
    // Remembered so the same requester stays attached to the code field across recompositions,
    // which the delayed requestFocus below relies on.
    val requester = remember {
        FocusRequester()
    }
    Column(modifier = Modifier
        .weight(1.0f)
        .padding(start = 48.dp, top = 32.dp, end = 48.dp)
        .verticalScroll(scrollState)) {
        // The autofill node is built only once, so its onFill reads the latest codeUpdated through
        // this state instead of holding the callback from the first composition.
        val onCodeFilled = rememberUpdatedState(codeUpdated)
        val autofillTree = LocalAutofillTree.current
        // Created once per composition and added to the shared autofill tree, so autofilled SMS
        // codes reach the screen through the same path as typed text.
        val autofillNode = remember {
            AutofillNode(
                autofillTypes = listOf(AutofillType.SmsOtpCode),
                onFill = { onCodeFilled.value(it) }
            ).also { autofillTree += it }
        }
        val autofill = LocalAutofill.current
        // The Unit key runs this only once while MFABody stays in composition, and the focus
        // request waits WINDOW_AWAIT_TIME first.
        LaunchedEffect(Unit) {
            delay(WINDOW_AWAIT_TIME)
            requester.requestFocus()
        }
        Text(
            text = stringResource(id = R.string.enter_your_code),
            modifier = Modifier
                .padding(top = 12.dp),
            color = CapsuleColorPalette.blue50,
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.mfa_destination, viewState.destination),
            color = CapsuleColorPalette.blue50, style = MaterialTheme.typography.body1
        )
        // The field is controlled: it always shows viewState.code, and a keystroke only appears
        // once the caller feeds the new code back in viewState.
        CapsuleTextField(text = viewState.code,
            onTextChanged = { codeUpdated(it) },
            labelText = stringResource(id = R.string.verification_code),
            modifier = Modifier
                .testTag("code_input")
                .padding(top = 40.dp)
                .focusRequester(requester)
                .onGloballyPositioned {
                    // Autofill needs the field's position in window coordinates, and refreshing it
                    // on every layout pass keeps it correct as the column scrolls.
                    autofillNode.boundingBox = it.boundsInWindow()
                }
                .onFocusChanged { focusState ->
                    autofill?.run {
                        // An autofill request is made only while the field has focus and is
                        // cancelled when focus leaves; when LocalAutofill is null, neither call
                        // happens.
                        if (focusState.isFocused) {
                            requestAutofillForNode(autofillNode)
                        } else {
                            cancelAutofillForNode(autofillNode)
                        }
                    }
                },
            isError = viewState.showError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Go
            ),
            maxLines = 1,
            keyboardActions = KeyboardActions(onGo = {
                codeSubmitted()
            })
        )
        // The same showError flag also puts the field above into its error style, so the message
        // and the styling always change together.
        if (viewState.showError) {
            Text(
                text = stringResource(id = R.string.err_invalid_code),
                modifier = Modifier
                    .padding(start = 16.dp),
                color = CapsuleColorPalette.red60, style = MaterialTheme.typography.caption
            )
        }
        Text(text = stringResource(id = R.string.resend_code),
            modifier = Modifier
                .padding(top = 16.dp)
                .clickable {
                    // Resending only calls the caller's callback; the code shown here changes only
                    // if the caller updates viewState.
                    resendCode()
                },
            color = CapsuleColorPalette.green60, style = MaterialTheme.typography.body1
        )
        // The weighted spacer goes between the resend link and the button, so any spare height the
        // column is given falls above the continue button.
        Spacer(modifier = Modifier.weight(1.0f))
        ContinueButton(codeSubmitted)
    }
}

@Composable
private fun ContinueButton(codeSubmitted: () -> Unit) {
    // Does the same thing as the keyboard Go action, so submitting by either path reaches the
    // caller the same way.
    CapsulePrimaryButton(
        onClick = { codeSubmitted() },
        text = stringResource(id = R.string.continue_button),
        modifier = Modifier
            .padding(bottom = 32.dp)
            .testTag("continue")
    )
}

/**
 * Renders MFAContent inside the app theme and a Surface, using sample state that holds a code and
 * a masked destination; only the callbacks that MFAContent accepts are passed through.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun MFAContentPreview(
    state: MFAVCodeViewState = MFAVCodeViewState(
        "123",
        "+******2456"
    ) ,
    codeSubmitted: () -> Unit = {},
    codeUpdated: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
    onDismissHelp: () -> Unit = {},
    helpClicked: () -> Unit = {},
    callClicked: (String) -> Unit = {},
    emailClicked: (String) -> Unit = {},
    resendCode: () -> Unit = {},
    showEmptyCodeModal: () -> Unit = {},
) {
    CapsuleTheme {
        Surface {
            MFAContent(
                state,
                codeUpdated,
                codeSubmitted, onDismiss, helpClicked,
                resendCode
            )
        }
    }
}
