/*
 * Shows the capture screen as a modal bottom sheet that starts expanded, with the fragment's
 * sheetContent as the sheet body and an empty layer behind it.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

@OptIn(ExperimentalMaterialApi::class)
class CaptureInsuranceContent(
    private val fragment: CaptureInsuranceFragment
) {

    @Composable
    operator fun invoke() {

        val viewState by fragment.captureInsuranceViewModel.viewState.collectAsState()

        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded
        )

        // Keyed on currentValue, so the effect is cancelled and relaunched on each settled sheet
        // change, such as Expanded to Hidden, and CaptureInsuranceContentEffect runs once per
        // change.
        LaunchedEffect(key1 = sheetState.currentValue) {
            CaptureInsuranceContentEffect(sheetState, fragment)
        }

        ModalBottomSheetLayout(
            sheetContent = { fragment.sheetContent() },
            sheetState = sheetState,
            content = {}
        )
    }
}
