/*
 * Shows the settings and privacy menu as a modal bottom sheet with a back-arrow top bar, a divider
 * and a body that passes legal and delete-account clicks straight to the caller. The caller learns
 * of dismissal in two ways: the back arrow calls onDismiss directly, and any other way the sheet
 * reaches Hidden, such as a swipe down, is turned into onDismiss by a LaunchedEffect. Nothing is
 * drawn behind the sheet.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.components.appbar.CapsuleCenteredTopBar
import com.rennolin.capsule.design.system.components.appbar.TopBarAction

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingsAndPrivacyMenuContent(
    onDismiss: () -> Unit = {},
    onLegalClick: () -> Unit = {},
    onDeleteAccountClick: () -> Unit = {},
) {
    // Starting in Expanded makes the sheet visible on first composition with no explicit show
    // call, and remembering it keeps the state across recompositions.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
    // Trigger dismiss when sheet is fully hidden
    LaunchedEffect(state.currentValue) {
        // The effect restarts each time the settled value changes, so this check runs once per
        // transition; the first run, while still Expanded, does nothing.
        if (state.currentValue == ModalBottomSheetValue.Hidden) {
            onDismiss()
        }
    }

    ModalBottomSheetLayout(
        sheetState = state,
        sheetContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The back arrow calls onDismiss without moving the sheet state, so removing the
                // sheet from the screen is left to the caller.
                CapsuleCenteredTopBar(
                    title = stringResource(R.string.settings_and_privacy),
                    leadingIcon =
                        TopBarAction(
                            iconRes = R.drawable.ic_back_arrow,
                            onClick = onDismiss,
                        ),
                    backgroundColor = Color.White,
                )
                Divider(
                    color = CapsuleColorPalette.green10,
                )
                SettingsAndPrivacyMenuBody(
                    onLegalClick = onLegalClick,
                    onDeleteAccountClick = onDeleteAccountClick,
                )
            }
        },
        content = {},
    )
}

/**
 * Uses the default no-op callbacks, so clicks in the preview do nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun SettingsAndPrivacyMenuContentPreview() {
    SettingsAndPrivacyMenuContent()
}
