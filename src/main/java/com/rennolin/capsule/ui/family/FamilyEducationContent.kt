/*
 * Shows a bottom sheet that opens fully expanded, holding a top bar, a divider and the family
 * education body over empty background content. The caller hears of a close through onDismiss,
 * both when the sheet reaches Hidden and when the top bar's close action fires, while the yes and
 * no callbacks go straight to the body.
 */
package com.rennolin.capsule.ui.family

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette

@Composable
fun FamilyEducationContent(
    modifier: Modifier,
    yesOnClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    noOnClick: () -> Unit = {},
) {
    // With skipHalfExpanded false, a drag down can settle on half-expanded before the sheet hides.
    val modalState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = false
    )

    // Notify the caller once the sheet has been swiped away
    LaunchedEffect(modalState.currentValue) {
        // The effect restarts on each state change, so onDismiss runs on every move into Hidden
        // but not into Expanded or HalfExpanded.
        if (modalState.currentValue == ModalBottomSheetValue.Hidden) {
            onDismiss()
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This calls onDismiss without changing the sheet state.
                FamilyMemberTopBar(Modifier) { onDismiss() }
                Divider(
                    color = CapsuleColorPalette.green10
                )
                // The no callback comes before the yes callback here.
                FamilyEducationBody(Modifier, noOnClick, yesOnClick)
            }
        },
        sheetState = modalState,
        content = {}
    )
}


@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun FamilyEducationContentPreview() {
    // The preview keeps the default no-op callbacks.
    FamilyEducationContent(Modifier)
}
