/*
 * Holds the chat screen's immutable state; the getters derive button visibility, empty state and
 * day grouping from the stored fields on every read.
 */
package com.rennolin.capsule.ui.chat

import com.module.core.models.chat.ConnectionState
import com.module.core.models.chat.Message
import java.time.LocalDate

data class ChatViewState(
    val showLoading: Boolean = true,
    val chatSlaEnabled: Boolean = false,
    val showChatBubble: Boolean = true,
    val chatSlaMessage: String = "",
    val notificationAreEnabled: Boolean = false,
    val messages: List<Message> = emptyList(),
    val messageInputText: String = "",
    val attachmentFileNames: List<String> = emptyList(),
    val connectionState: ConnectionState = ConnectionState.Closed,
    val prePopulatedText: String? = null,
) {
    /**
     * Whitespace-only text with no attachment hides the send button.
     */
    val showSendButton: Boolean get() = messageInputText.isNotBlank() || attachmentFileNames.isNotEmpty()
    val showAttachmentButton: Boolean get() = attachmentFileNames.isEmpty()
    /**
     * While showLoading is true, an empty list does not count as the empty state.
     */
    val showEmptyState: Boolean get() = showLoading.not() && messages.isEmpty()

    /**
     * groupBy keeps the first-seen order of days and of messages within each day.
     */
    val messagesByDay: Map<LocalDate, List<Message>> get() = messages.groupBy { it.timestamp.toLocalDate() }
    /**
     * True only at exactly [ChatViewModel.CHAT_HISTORY_MESSAGE_COUNT] messages, the history page size;
     * one fewer or one more gives false.
     */
    val showEndOfHistoryLabel: Boolean get() = messages.size == ChatViewModel.CHAT_HISTORY_MESSAGE_COUNT
}
