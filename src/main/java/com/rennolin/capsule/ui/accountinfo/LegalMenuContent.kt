/*
 * Shows the legal menu as a modal bottom sheet that opens already expanded, with a back-arrow top
 * bar, a divider and the legal menu body. The three link callbacks pass straight through to the
 * body. Closing reaches onDismiss in two ways: the top bar's back action, or the sheet settling in
 * its Hidden state.
 */
package com.rennolin.capsule.ui.accountinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.ui.family.FamilyMemberTopBar

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LegalMenuContent(
    modifier: Modifier,
    onDismiss: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onTOSClick: () -> Unit = {},
    onHIPAAClick: () -> Unit = {},
) {
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
    )
    // Keyed on currentValue, so the effect restarts each time the sheet settles in a new state and
    // calls onDismiss only when that state is Hidden.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        when (modalBottomSheetState.currentValue) {
            ModalBottomSheetValue.Hidden -> onDismiss()
            else -> {
                // DO NOTHING
            }
        }
    }
    
    // The trailing content lambda is empty, so nothing is drawn behind the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Calls onDismiss directly without hiding the sheet first.
                FamilyMemberTopBar(
                    modifier = Modifier,
                    drawableRes = R.drawable.ic_back_arrow,
                    textResId = R.string.legal,
                    onDismiss = onDismiss
                )
                Divider(
                    color = CapsuleColorPalette.green10
                )
                LegalMenuBody(
                    onPrivacyClick = onPrivacyClick,
                    onTOSClick = onTOSClick,
                    onHIPAAClick = onHIPAAClick,
                )
            }
        },
        sheetState = modalBottomSheetState
    ) { }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun LegalMenuContentPreview() {
    // Relies on the default no-op callbacks, so nothing in the preview reacts to clicks.
    LegalMenuContent(modifier = Modifier)
}
