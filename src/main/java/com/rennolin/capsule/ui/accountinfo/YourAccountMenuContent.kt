/*
 * Shows the account menu as a modal bottom sheet that is already expanded when it first appears,
 * with a back-arrow top bar, a divider and a list of menu entries. Each click callback passes
 * straight through to YourAccountMenuBody. The caller's onDismiss is reached in two ways: through
 * the top bar, and through a watcher that runs when the sheet becomes Hidden.
 */
package com.rennolin.capsule.ui.accountinfo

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
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.ui.family.FamilyMemberTopBar

@Composable
internal fun YourAccountMenuContent(
    modifier: Modifier,
    onDismiss: () -> Unit = {},
    onPersonalInfoClick: () -> Unit = {},
    onAddressClick: () -> Unit = {},
    onPaymentClick: () -> Unit = {},
    onInsuranceClick: () -> Unit = {},
    onIdentificationClick: () -> Unit = {},
    onSettingsAndPrivacyClick: () -> Unit = {},

    ) {
    // Starting at Expanded instead of Hidden makes the sheet visible on first composition without
    // any show() call.
    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Expanded
    )
    // Notify the caller once the sheet has been swiped away.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        // The effect is keyed on currentValue, so it restarts on every state change, but only the
        // Hidden state calls onDismiss.
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onDismiss()
        }
    }
    // Content is empty, so nothing but the scrim is drawn behind the sheet.
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetContent = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The top bar gets the same onDismiss, so its back arrow and a swipe-away both
                // lead to one caller handler.
                FamilyMemberTopBar(
                    modifier = Modifier,
                    drawableRes = R.drawable.ic_back_arrow,
                    textResId = R.string.your_account,
                    onDismiss = onDismiss
                )
                Divider(color = CapsuleColorPalette.green10)
                YourAccountMenuBody(
                    onPersonalInfoClick = onPersonalInfoClick,
                    onAddressClick = onAddressClick,
                    onPaymentClick = onPaymentClick,
                    onInsuranceClick = onInsuranceClick,
                    onIdentificationClick = onIdentificationClick,
                    onSettingsAndPrivacyClick = onSettingsAndPrivacyClick
                )
            }
        },
        content = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "light", device = Devices.PIXEL_2, showBackground = true, backgroundColor = 0xFFFFFFFF
)
@Composable
internal fun YourAccountMenuContentPreview() {
    // The preview relies on the default no-op callbacks, so tapping entries here does nothing.
    YourAccountMenuContent(modifier = Modifier)
}
