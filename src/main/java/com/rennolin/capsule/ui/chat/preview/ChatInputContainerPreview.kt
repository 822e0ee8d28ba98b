/*
 * Previews ChatInputContainer in an empty state and a filled state, each written twice: with named
 * arguments under CapsuleTheme, and with positional arguments under MaterialTheme and a Surface.
 * The empty states hide the send button and the filled ones show it. Every case keeps the
 * attachment button shown, passes no attachment names and uses no-op callbacks.
 */
package com.rennolin.capsule.ui.chat.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import com.rennolin.capsule.ui.chat.input.ChatInputContainer

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun EmptyChatInputTextFieldPreview() {
    CapsuleTheme {
        // Empty input with no attachments, so the send button is hidden.
        ChatInputContainer(
            text = "",
            onTextChanged = {},
            showAttachmentButton = true,
            onAttachmentButtonClicked = {},
            attachmentFileNames = persistentListOf(),
            onRemoveAttachmentClicked = {},
            showSendButton = false,
            onSendButtonClicked = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun FilledChatInputTextFieldPreview() {
    CapsuleTheme {
        // Same setup with text filled in and the send button shown, for comparison with the
        // empty case.
        ChatInputContainer(
            text = "Hi Capsule!",
            onTextChanged = {},
            showAttachmentButton = true,
            onAttachmentButtonClicked = {},
            attachmentFileNames = persistentListOf(),
            onRemoveAttachmentClicked = {},
            showSendButton = true,
            onSendButtonClicked = {}
        )
    }
}

@Preview
@Composable
fun ChatInputContainerPreview() {
    MaterialTheme {
        Surface {
            // These positional arguments follow the order of the named calls above: text, text
            // handler, attachment-button flag and handler, file names, remove handler, send-button
            // flag and send handler.
            ChatInputContainer(
                "",
                {},
                true,
                {},
                emptyList(),
                {},
                false,
                {}
            )
        }
    }
}

@Preview
@Composable
fun ChatInputContainerTextPreview() {
    MaterialTheme {
        Surface {
            // This matches the empty positional case except for the text and a true send-button
            // flag.
            ChatInputContainer(
                "Hi Medora!",
                {},
                true,
                {},
                emptyList(),
                {},
                true,
                {}
            )
        }
    }
}
