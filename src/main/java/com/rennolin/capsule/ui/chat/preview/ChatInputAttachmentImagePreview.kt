package com.rennolin.capsule.ui.chat.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.chat.ChatInputAttachmentImage

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFF1A1A1A)
@Composable
private fun MessageAttachmentImagePreview() {
    CapsuleTheme {
        // Only the Ready state is rendered here; other states need their own preview.
        ChatInputAttachmentImage(
            attachedImage = AttachedMedia(
                filePath = "",
                mediaType = MediaType.Image,
                state = AttachedMedia.State.Ready
            ),
            onRemoveImage = {}
        )
    }
}
