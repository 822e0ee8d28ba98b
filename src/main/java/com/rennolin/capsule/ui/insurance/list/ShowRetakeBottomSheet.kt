/*
 * Composable extension on the retake modal fragment that shows a partial bottom sheet. Dismissing
 * the sheet closes the dialog, and its content reports add-another clicks to the view model.
 */
package com.rennolin.capsule.ui.insurance.list

import androidx.compose.runtime.Composable
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.ui.core.CapsulePartialBottomSheetModal

@Composable
internal fun InsuranceRetakeModalFragment.ShowRetakeBottomSheet() {
    CapsulePartialBottomSheetModal(
        onDismiss = { dismissDialog() },
        scrimColor = CapsuleColorPalette.alertDialogBackground,
        content = { ModalContent(viewModel::addAnotherInsuranceModalButtonClicked) })
}
