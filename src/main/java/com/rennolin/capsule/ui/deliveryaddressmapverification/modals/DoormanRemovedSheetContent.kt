package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import androidx.compose.runtime.Composable

import com.rennolin.capsule.ui.core.CapsulePartialBottomSheetModal

/**
 * Renders the modal's content inside a partial bottom sheet that dismisses the dialog on close.
 */
class DoormanRemovedSheetContent(private val fragment: DoormanRemovedModalFragment){
    @Composable
    fun Content() {
        // Closing it dismisses the whole dialog through the fragment,
        // not just the sheet.
        CapsulePartialBottomSheetModal(
            onDismiss = { fragment.dismissDialog() },
            content = {
                fragment.ModalContent()
            }
        )
    }
}
