/*
 * Shows a modal bottom sheet that opens already expanded, with a close button above the caller's
 * content, and reports dismissal through onDismiss. The sheet state's current value drives a
 * launched effect: moving to Hidden calls onDismiss, and any other value tints the status bar with
 * the scrim color. A disposable effect resets the status bar to the palette green with light icons
 * when the modal leaves composition or its scrim color changes.
 */
package com.rennolin.capsule.ui.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun CapsulePartialBottomSheetModal(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit = {},
    scrimColor: Color = CapsuleColorPalette.alertDialogBackground,
    enableGestures: Boolean = true
) {
    val systemUiController = rememberSystemUiController()

    // Starting at Expanded makes the sheet visible on first composition without a show call, and a
    // swipe down or a scrim tap later moves it to Hidden.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded
        )

    // This key makes the disposable effect below dispose and re-register whenever the caller
    // passes a new scrim color.
    val currentScrimColor by rememberUpdatedState(scrimColor)

    // Dismiss once the sheet is hidden; otherwise tint the status bar with the scrim color
    LaunchedEffect(modalBottomSheetState.currentValue) {
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onDismiss()
        } else {
            systemUiController.setStatusBarColor(scrimColor)
        }
    }

    DisposableEffect(currentScrimColor) {
        // Passing darkIcons as false asks for light status bar icons over green50.
        onDispose { systemUiController.setStatusBarColor(CapsuleColorPalette.green50, darkIcons = false) }
    }

    // The caller's modifier comes first, then the height is capped at 60% of the available space,
    // and the screen behind the scrim is blank because the layout's own content is empty.
    ModalBottomSheetLayout(
        sheetContent = {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, end = 12.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button calls onDismiss directly without moving the sheet state to
                    // Hidden, so the sheet stays open until the caller removes this composable,
                    // and the tag lets UI tests find it.
                    IconButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .size(32.dp)
                            .testTag("dismissButton")
                    ) {
                        CloseIconSlot()
                    }
                }
                content()
            }
        },
        sheetState = modalBottomSheetState,
        modifier = modifier.fillMaxHeight(0.6f),
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        scrimColor = scrimColor,
        content = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, showSystemUi = false)
@Composable
fun CapsulePartialBottomSheetModalPreview() {
    // Full size is applied before the 60% height cap inside the modal, so the preview shows the
    // capped height.
    CapsulePartialBottomSheetModal(
        modifier = Modifier.fillMaxSize(),
        content = {},
        onDismiss = {}
    )
}
