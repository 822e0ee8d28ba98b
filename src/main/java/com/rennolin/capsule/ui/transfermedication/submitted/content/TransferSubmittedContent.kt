/*
 * Shows the confirmation screen after a medication transfer request is submitted. The public
 * composable reads the view model's transfer state and binds its two actions to the Done and
 * transfer-another buttons, then hands everything to a private overload that takes only plain
 * values. That overload splits the screen into a scrolling body and a fixed button area. The body
 * takes one of two layouts, depending on whether any regular medications were selected.
 */
package com.rennolin.capsule.ui.transfermedication.submitted.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.transfermedication.medication.content.ControlledMedicationsContainer
import com.rennolin.capsule.ui.transfermedication.submitted.TransferSubmittedViewModel
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.TransferFormType

/**
 * Reads viewModel.medicationTransferState during composition and passes the view model's methods
 * as references, so the button clicks go straight back to the view model.
 */
@Composable
fun TransferSubmittedContent(viewModel: TransferSubmittedViewModel) {
    TransferSubmittedContent(
        state = viewModel.medicationTransferState,
        onDoneClicked = viewModel::onCompleteClicked,
        onTransferAnotherMedClicked = viewModel::onTransferAnotherMedClicked
    )
}

/**
 * Depends only on the state and two lambdas, so nothing in this layout touches the view model.
 */
@Composable
private fun TransferSubmittedContent(
    state: MedicationTransferState,
    onDoneClicked: () -> Unit,
    onTransferAnotherMedClicked: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {

        // weight(1f) gives this column all the height the button column leaves free. The buttons
        // stay pinned at the bottom while only this part scrolls.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 32.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {

            // No regular medications selected: only controlled ones were part of the request
            if (state.selectedMedications.isEmpty()) {
                TransferSubmittedOnlyControlledMedications(state = state)
            } else {
                TransferSubmittedSuccess(state = state)
            }
        }

        // Sits outside the scrolling column, so Done and the outlined transfer-another button stay
        // visible whatever the list length, with a 12dp gap between them.
        Column(modifier = Modifier.padding(24.dp)) {
            CapsulePrimaryButton(
                onClick = onDoneClicked,
                text = stringResource(R.string.done)
            )

            VerticalSpacer(12.dp)

            CapsuleOutlinedButton(
                size = ButtonSize.MEDIUM,
                onClick = onTransferAnotherMedClicked,
                text = stringResource(R.string.transfer_another_med)
            )
        }

    }
}

/**
 * Lays out the mixed case from top to bottom: a header chosen by form type, recipient details, the
 * regular medications, then any controlled ones.
 */
@Composable
private fun TransferSubmittedSuccess(state: MedicationTransferState) {
    TransferSubmittedHeaderSuccess(transferFormType = state.transferFormType)

    VerticalSpacer(32.dp)

    // There is no else branch. A PHARMACY form with a null selectedPharmacy, a DOCTOR form with a
    // null selectedDoctor, or any other form type draws no recipient block, but the 24dp spacer
    // below is still added.
    when {
        state.transferFormType == TransferFormType.PHARMACY && state.selectedPharmacy != null -> {
            TransferSubmittedPharmacyInfo(selectedPharmacy = state.selectedPharmacy)
        }

        state.transferFormType == TransferFormType.DOCTOR && state.selectedDoctor != null -> {
            TransferSubmittedDoctorInfo(selectedDoctor = state.selectedDoctor)
        }
    }

    VerticalSpacer(24.dp)

    TransferSubmittedMedicationsInfo(
        medications = state.selectedMedications,
        isCommaSeparatedList = true
    )

    // The 32dp gap sits inside the check, so an empty controlled list leaves neither a container
    // nor extra space.
    if (state.controlledMedications.isNotEmpty()) {
        VerticalSpacer(32.dp)

        ControlledMedicationsContainer(controlledMedications = state.controlledMedications)
    }
}

/**
 * Runs whenever selectedMedications is empty. If controlledMedications is also empty, this branch
 * is still taken and the empty list is passed on, with a header that ignores the form type.
 */
@Composable
private fun TransferSubmittedOnlyControlledMedications(state: MedicationTransferState) {
    TransferSubmittedHeaderOnlyControlledMedications()
    VerticalSpacer(32.dp)
    // Here the controlled medications fill the main list with isCommaSeparatedList = false, whereas
    // the mixed case lists the regular ones with isCommaSeparatedList = true.
    TransferSubmittedMedicationsInfo(
        medications = state.controlledMedications,
        isCommaSeparatedList = false
    )
}

@Composable
@Preview
fun TransferSubmittedContentTransferFromPharmacyPreview() {
    CapsuleTheme {

    }
}

@Composable
@Preview
fun TransferSubmittedContentTransferFromDoctorPreview() {
    CapsuleTheme {

    }
}

@Composable
@Preview
fun TransferSubmittedContentTransferOnlyRegularMeds() {
    CapsuleTheme {

    }
}

@Composable
@Preview
fun TransferSubmittedContentTransferRegularAndControlledMeds() {
    CapsuleTheme {

    }
}

@Composable
@Preview
fun TransferSubmittedContentTransferOnlyControlledMeds() {
    CapsuleTheme {

    }
}
