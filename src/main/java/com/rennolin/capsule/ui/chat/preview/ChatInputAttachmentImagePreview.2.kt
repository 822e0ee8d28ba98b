package com.rennolin.capsule.ui.chat.preview

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ui.chat.input.ChatInputAttachmentImage

/**
 * Renders the attachment image alone, with a callback that does nothing.
 */
@Preview
@Composable
fun ChatInputAttachmentImagePreview() {
    MaterialTheme {
        ChatInputAttachmentImage("", {})
    }
}
