/*
 * Closes the capture screen by navigating up once its modal bottom sheet is hidden.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.navigation.fragment.findNavController

internal fun CaptureInsuranceFragment.navigateUpIfHidden(modalBottomSheetState: ModalBottomSheetState) {
    // Any other sheet value leaves navigation untouched.
    if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
        findNavController().navigateUp()
    }
}

/**
 * This is a plain, non-composable delegate despite its composable-style name, hence the
 * suppression.
 */
@Suppress("FunctionName")
internal fun CaptureInsuranceContentEffect(sheetState: ModalBottomSheetState, fragment: CaptureInsuranceFragment) =
    fragment.navigateUpIfHidden(sheetState)
