/*
 * Shows the fragment's modal content in a partial bottom sheet; both the content and the dismiss
 * handler call back into the same fragment instance.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import androidx.compose.runtime.Composable
import com.rennolin.capsule.ui.core.CapsulePartialBottomSheetModal

class OpenChatModalSheetContent(private val fragment: OpenChatModalFragment) {
    @Composable
    fun Content() {
        // Dismissal goes to the fragment.
        CapsulePartialBottomSheetModal(content = { fragment.ModalContent() }, onDismiss = { fragment.dismissDialog() })
    }
}
