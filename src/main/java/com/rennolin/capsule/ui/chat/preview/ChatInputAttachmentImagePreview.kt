/*
 * Previews ChatInputAttachmentImage with an empty file name and a no-op remove handler, once under
 * CapsuleTheme on a dark background and once under plain MaterialTheme.
 */
package com.rennolin.capsule.ui.chat.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import androidx.compose.material.MaterialTheme
import com.rennolin.capsule.ui.chat.input.ChatInputAttachmentImage

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFF1A1A1A)
@Composable
private fun MessageAttachmentImagePreview() {
    CapsuleTheme {
        // An empty file name, so the tile shows no image.
        ChatInputAttachmentImage(
            imageFileName = "",
            onRemoveClicked = {}
        )
    }
}

@Preview
@Composable
fun ChatInputAttachmentImagePreview() {
    MaterialTheme {
        // The positional arguments are the file name and then the remove handler, as in the named
        // call above.
        ChatInputAttachmentImage("", {})
    }
}
