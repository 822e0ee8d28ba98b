package com.rennolin.capsule.ui.chat.message

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import com.rennolin.capsule.design.system.commonUI.UIImage
import com.module.core.models.chat.Message

/**
 * Holds the ready-to-render values for a single chat message bubble, and derives visibility flags
 * from them.
 */
data class MessageDisplayModel(
    val messageText: String,
    val message: Message,
    val linkColor: Color,
    val messageAlignment: Alignment.Horizontal,
    val bubbleBackgroundColor: Color,
    val bubbleContentColor: Color,
    val timestampText: String,
    private val showTimestamp: Boolean,
    val attachment: UIImage?,
    val showError: Boolean,
    val contentDescription: String,
    val messageState: Message.MessageState,
    val messageBubbleShape: Shape,
) {
    val showAttachments: Boolean
        get() = attachment != null

    /**
     * A message whose text is exactly the placeholder key shows no text; with an attachment, only
     * the image shows.
     */
    val showMessageText: Boolean
        get() = messageText.isNotEmpty() && messageText != MEDIA_MESSAGE_KEY

    /**
     * An error hides the timestamp even when showTimestamp is true.
     */
    val showTimestampText: Boolean
        get() = showTimestamp && !showError

    companion object {
        private const val MEDIA_MESSAGE_KEY = "[media]"
    }
}
