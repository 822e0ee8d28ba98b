/*
 * Lays out the attachment thumbnails in a row that scrolls sideways, with 12dp of padding around
 * the content. Each thumbnail gets the shared removal callback.
 */
package com.rennolin.capsule.ui.chat.input

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun ChatInputAttachmentImageRow(
    attachmentFileNames: List<String>,
    onRemoveClicked: (String) -> Unit,
) = LazyRow(contentPadding = PaddingValues(12.dp)) {
    // No key is given, so items are tracked by their position. If a file name appears twice, each
    // copy gets its own thumbnail.
    items(attachmentFileNames) { fileName ->
        ChatInputAttachmentImage(
            imageFileName = fileName,
            onRemoveClicked = onRemoveClicked
        )
    }
}
