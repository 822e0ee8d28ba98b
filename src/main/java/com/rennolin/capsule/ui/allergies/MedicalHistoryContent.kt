/*
 * Renders a stateless medical-history form in Jetpack Compose: a title, yes/no questions about
 * allergies, medical conditions and other medications, an optional list of medication-name fields,
 * and a save button. Every value shown comes from one MedicalHistoryViewState, and every user
 * action goes back to the caller through a callback, so the screen changes only when the caller
 * passes in new state. The allergy, condition and other-medication sections all reuse
 * MedicalHistoryListItem and differ only in the state fields and string resources they pass. The
 * top bar is a separate composable that the caller places around this content.
 */
package com.rennolin.capsule.ui.allergies

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.rennolin.capsule.design.system.components.buttons.CapsuleTextButton
import com.rennolin.capsule.ui.text.CapsuleTextField
import com.rennolin.capsule.ui.theme.callout
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.YesNoButtonState

import java.util.Locale

/**
 * Lays the sections out top to bottom in a fixed order. It holds no state of its own, so each
 * callback has to lead the caller to rebuild viewState or the input will not show.
 */
@Composable
fun MedicalHistoryContent(
    viewState: MedicalHistoryViewState,
    onAllergiesTextChanged: (String) -> Unit,
    onMedicalConditionsTextChanged: (String) -> Unit,
    onAllergySelectionChanged: (YesNoButtonState) -> Unit,
    onMedicalConditionsSelectionChanged: (YesNoButtonState) -> Unit,
    onOtherMedicationsSelectionChanged: (YesNoButtonState) -> Unit,
    onClickListener: () -> Unit,
    onOtherMedicationTextChanged: (OtherMedicationViewState) -> Unit,
    onAddAnotherMedicationClicked: () -> Unit
) {
    // The whole column scrolls, so the form stays reachable when the medication list or keyboard
    // takes up the screen height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MedicalHistoryTitle(modifier = Modifier.padding(top = 40.dp))
        VerticalSpacer(48.dp)
        AllergyCollection(viewState, onAllergySelectionChanged, onAllergiesTextChanged)
        VerticalSpacer(24.dp)
        MedicalConditionsCollection(viewState, onMedicalConditionsSelectionChanged, onMedicalConditionsTextChanged)
        VerticalSpacer(24.dp)
        OtherMedicationsButtonRow(viewState, onOtherMedicationsSelectionChanged)
        VerticalSpacer(24.dp)
        // Medication rows and the add button appear only while showMedicationSearch is true. If it
        // is false, any entries in otherMedications are not drawn at all.
        if (viewState.showMedicationSearch) {
            viewState.otherMedications.forEachIndexed { index, medication ->
                OtherMedicationRow(medication, onOtherMedicationTextChanged)
                // Dividers go only between rows. With three medications, indexes 0 and 1 get a
                // divider and index 2 does not. A single medication has index 0 equal to
                // lastIndex, so it gets none.
                if (index != viewState.otherMedications.lastIndex && viewState.otherMedications.size > 1) {
                    Divider(
                        modifier = Modifier.padding(
                            top = 36.dp,
                            bottom = 16.dp
                        )
                    )
                }
            }
            // A click is only reported to the caller. A new field appears only if the caller adds
            // an entry to otherMedications.
            CapsuleTextButton(
                size = ButtonSize.MEDIUM,
                onClick = onAddAnotherMedicationClicked,
                text = stringResource(id = R.string.add_another_medication),
                modifier = Modifier.padding(vertical = 36.dp)
            )
        }
        VerticalSpacer(24.dp)
        Spacer(
            Modifier
                .weight(1f)
                .padding(bottom = 48.dp)
        )
        // Whether saving is possible is decided entirely by viewState.saveButtonEnabled, and this
        // content never computes it.
        SaveButton(
            onClickListener,
            viewState.saveButtonEnabled,
            Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Both the icon and the title can be swapped through resource ids, so other screens can reuse this
 * bar. onDismiss is the only action it reports.
 */
@Composable
fun MedicalHistoryTopBar(
    @DrawableRes drawableRes: Int = R.drawable.ic_exit,
    @StringRes textResId: Int = R.string.medical_history,
    onDismiss: () -> Unit
) {
    // The title is upper-cased with Locale.ROOT so the result does not depend on the device
    // language. The 60.dp end padding narrows the area in which the centred title is placed.
    TopAppBar(title = {
        Text(
            text = stringResource(textResId).uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 60.dp),
            color = CapsuleColorPalette.blue50,
            textAlign = TextAlign.Center,
            style = callout.copy(letterSpacing = 0.75.sp)
        )
    }, navigationIcon = {
        IconButton(onClick = onDismiss) {
            Icon(
                painter = painterResource(id = drawableRes),
                contentDescription = null,
                tint = CapsuleColorPalette.blue50
            )
        }
    },
        backgroundColor = Color.White
    )
}

/**
 * Reports edits as a full copy of the row's state with only medicationName replaced. The id is
 * kept, so the caller can tell which entry in otherMedications changed.
 */
@Composable
private fun OtherMedicationRow(
    state: OtherMedicationViewState,
    onTextChanged: (OtherMedicationViewState) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The test tag includes the row id, which gives each repeated field a distinct tag when
        // several rows are shown.
        CapsuleTextField(
            text = state.medicationName,
            onTextChanged = {
                onTextChanged(state.copy(medicationName = it))
            },
            labelText = stringResource(id = R.string.medication_name_hint),
            modifier = Modifier.testTag("medication input " + state.id)
        )
    }
}

/**
 * This question has no free-text answer. The input parameters get empty strings, false flags and a
 * no-op callback, and only the button state and its error come from state.
 */
@Composable
private fun OtherMedicationsButtonRow(state: MedicalHistoryViewState, onSelectionChanged: (YesNoButtonState) -> Unit) {
    MedicalHistoryListItem(
        sectionTitle = stringResource(R.string.are_you_taking_other_medications),
        buttonState = state.otherMedicationsButtonState,
        onButtonStateChanged = onSelectionChanged,
        userInputLabel = "",
        showUserInput = false,
        userInputText = "",
        onInputChanged = { },
        isButtonError = state.hasOtherMedicationsButtonError,
        isInputError = false,
        buttonErrorMessage = state.otherMedicationsButtonErrorMessageRes?.run {
            // Inside run, this is the non-null resource id. A null id skips the lookup, and the
            // elvis operator yields an empty message.
            stringResource(id = this)
        } ?: "",
        inputErrorMessage = ""
    )
}

/**
 * Mirrors AllergyCollection but reads the medical-condition fields. The text input is shown only
 * when showMedicalConditionsInput is true, and the button error and input error are resolved
 * separately.
 */
@Composable
private fun MedicalConditionsCollection(
    state: MedicalHistoryViewState,
    onSelectionChanged: (YesNoButtonState) -> Unit,
    onTextChanged: (String) -> Unit
) {
    MedicalHistoryListItem(
        sectionTitle = stringResource(R.string.do_you_have_medical_conditions),
        buttonState = state.medicalConditionsButtonState,
        onButtonStateChanged = onSelectionChanged,
        userInputLabel = stringResource(R.string.medical_conditions_input_label),
        showUserInput = state.showMedicalConditionsInput,
        userInputText = state.medicalConditions,
        onInputChanged = onTextChanged,
        isButtonError = state.hasMedicalConditionsButtonError,
        isInputError = state.hasMedicalConditionsInputError,
        buttonErrorMessage = state.medicalConditionsButtonErrorMessageRes?.run {
            stringResource(id = this)
        } ?: "",
        inputErrorMessage = state.medicalConditionsInputErrorMessageRes?.run {
            stringResource(id = this)
        } ?: ""
    )
}

/**
 * Connects the allergy fields of the view state to the shared list item. Selection changes and
 * typed text go to separate callbacks, so the caller can update the yes/no state and the allergy
 * text independently.
 */
@Composable
private fun AllergyCollection(
    state: MedicalHistoryViewState,
    onSelectionChanged: (YesNoButtonState) -> Unit,
    onTextChanged: (String) -> Unit
) {
    MedicalHistoryListItem(
        sectionTitle = stringResource(R.string.do_you_have_allergies),
        buttonState = state.allergiesButtonState,
        onButtonStateChanged = onSelectionChanged,
        userInputLabel = stringResource(R.string.allergies_input_label),
        showUserInput = state.showAllergyInput,
        userInputText = state.allergies,
        onInputChanged = onTextChanged,
        isButtonError = state.hasAllergyButtonError,
        isInputError = state.hasAllergyInputError,
        buttonErrorMessage = state.allergyButtonErrorMessageRes?.run {
            stringResource(id = this)
        } ?: "",
        inputErrorMessage = state.allergyInputErrorMessageRes?.run {
            stringResource(id = this)
        } ?: ""
    )
}

/**
 * The caller's modifier is applied as is, which is how MedicalHistoryContent adds the 40.dp top
 * padding.
 */
@Composable
private fun MedicalHistoryTitle(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.tell_us_about_medical_history),
        modifier = modifier,
        style = MaterialTheme.typography.h1.copy(
            color = MaterialTheme.colors.primary
        )
    )
}

/**
 * Passes enabled straight through, so the button's disabled look and blocked clicks both follow
 * saveButtonEnabled.
 */
@Composable
private fun SaveButton(
    onClickListener: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    CapsuleOutlinedButton(
        size = ButtonSize.LARGE,
        onClick = onClickListener,
        text = stringResource(R.string.save),
        modifier = modifier,
        enabled = enabled
    )
}

/**
 * Design-time preview only, excluded from the coverage report. Every callback is empty, so the
 * preview does not respond to input.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun MedicalHistoryContentPreview() {
    // The content is wrapped in CapsuleTheme so that MaterialTheme typography and colours resolve
    // in the preview as they do in the app.
    CapsuleTheme {
        // Both questions are set to YES with sample condition text, so that any input those states
        // reveal can appear. The other fields keep their MedicalHistoryViewState defaults.
        MedicalHistoryContent(
            viewState = MedicalHistoryViewState(
                isLoading = true,
                medicalConditions = "Dad jokes",
                allergiesButtonState = YesNoButtonState.YES,
                medicalConditionsButtonState = YesNoButtonState.YES,
            ),
            onAllergiesTextChanged = {},
            onMedicalConditionsTextChanged = {},
            onClickListener = {},
            onAllergySelectionChanged = {},
            onMedicalConditionsSelectionChanged = {},
            onOtherMedicationsSelectionChanged = {},
            onOtherMedicationTextChanged = {},
            onAddAnotherMedicationClicked = {},
        )
    }
}
