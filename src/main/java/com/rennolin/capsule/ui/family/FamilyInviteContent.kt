/*
 * Shows the family invite prompt as a modal bottom sheet that opens expanded, with a top bar, a
 * divider and the invite body stacked in a column. Dismissal can come from the top bar, which gets
 * onDismiss directly, or from the sheet state reaching Hidden, which an effect turns into an
 * onDismiss call.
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
fun FamilyInviteContent(
    modifier: Modifier,
    onInvite: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Starting at Expanded shows the sheet as soon as it is composed.
    val modalSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded)

    // Dismiss once the sheet has been swiped away
    LaunchedEffect(modalSheetState.currentValue) {
        // The effect restarts on each change of currentValue, so the first Expanded pass does
        // nothing and onDismiss fires once the sheet settles at Hidden.
        if (modalSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onDismiss()
        }
    }
    // content is empty, so only the sheet and its scrim are drawn.
    ModalBottomSheetLayout(
        sheetState = modalSheetState,
        sheetContent = {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                FamilyMemberTopBar(modifier = Modifier, onDismiss = onDismiss)
                Divider(
                    color = CapsuleColorPalette.green10
                )
                FamilyInviteBody(modifier = Modifier, onInvite = onInvite)
            }
        },
        content = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun FamilyInviteContentPreview() {
    // Relies on the default no-op callbacks, so taps in the preview do nothing.
    FamilyInviteContent(modifier = Modifier)
}
