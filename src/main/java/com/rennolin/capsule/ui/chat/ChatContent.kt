/*
 * Renders the chat screen from one ChatViewState and passes every user action up through the
 * callbacks, holding no screen state of its own. ChatContent layers three things in one Box: the
 * message column, an optional SLA bubble, and a loader, with each later one drawn over the earlier
 * ones. ChatColumn shows either the empty state or the day-grouped message list above the input
 * bar. It keeps the list's scroll state so that sending a message can scroll the list back to its
 * first item.
 */
package com.rennolin.capsule.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.rennolin.capsule.design.system.commonUI.CenteredCapsuleLoader
import com.rennolin.capsule.ui.chat.input.ChatInputContainer
import com.rennolin.capsule.ui.chat.message.ChatMessageList
import com.rennolin.capsule.ui.chat.message.EmptyChatState
import com.module.api.data.utils.utils.LinkType
import com.module.core.models.chat.Message

import kotlinx.coroutines.launch

@Composable
fun ChatContent(
    viewState: ChatViewState,
    onTextChanged: (String) -> Unit,
    onAttachmentButtonClicked: () -> Unit,
    onSendButtonClicked: () -> Unit,
    onRemoveAttachmentClicked: (String) -> Unit,
    onMessageClicked: (Message) -> Unit,
    onLinkClicked: (LinkType, String) -> Unit,
    onErrorImageClicked: (Message) -> Unit,
    onCloseSLABubble: () -> Unit,
    onTapSLABubble: () -> Unit
) {
    // Box children are drawn in order, so the bubble and the loader sit on top of the column
    // instead of pushing it down.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        ChatColumn(
            viewState,
            onMessageClicked,
            onTextChanged,
            onAttachmentButtonClicked,
            onRemoveAttachmentClicked,
            onSendButtonClicked,
            onLinkClicked,
            onErrorImageClicked
        )

        // Both flags must be true; a disabled SLA feature hides the bubble even when
        // showChatBubble is set.
        if (viewState.chatSlaEnabled && viewState.showChatBubble) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                ChatBubble(
                    viewState.chatSlaMessage,
                    viewState.notificationAreEnabled,
                    onClose = onCloseSLABubble,
                    onClick = onTapSLABubble
                )
            }
        }
        // The loader is drawn last so it covers everything, while ChatColumn removes the input bar
        // under the same flag.
        if (viewState.showLoading)
            CenteredCapsuleLoader()
    }
}

@Composable
private fun ChatColumn(
    state: ChatViewState,
    onMessageClicked: (Message) -> Unit,
    onTextChanged: (String) -> Unit,
    onAttachmentButtonClicked: () -> Unit,
    onRemoveAttachmentClicked: (String) -> Unit,
    onSendButtonClicked: () -> Unit,
    onLinkClicked: (LinkType, String) -> Unit,
    onErrorImageClicked: (Message) -> Unit
) {
    // The list state is remembered here rather than inside ChatMessageList, so the send handler
    // below can scroll the same list.
    val messageListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both branches use weight(1f) to take the leftover height, which keeps the input bar
        // pinned to the bottom.
        if (state.showEmptyState) {
            // The empty state
            EmptyChatState(Modifier.weight(1f))
        } else {
            ChatMessageList(
                messageListState,
                state.messagesByDay,
                onMessageClicked,
                onLinkClicked,
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state.showEndOfHistoryLabel,
                onErrorImageClicked
            )
        }

        if (!state.showLoading) {
            ChatInputContainer(
                state.messageInputText,
                onTextChanged,
                state.showAttachmentButton,
                onAttachmentButtonClicked,
                state.attachmentFileNames,
                onRemoveAttachmentClicked,
                state.showSendButton,
                {
                    onSendButtonClicked()
                    // scrollToItem suspends, so it needs the remembered scope. It is launched
                    // after the send callback returns, without waiting for the new message to
                    // appear.
                    coroutineScope.launch {
                        // An empty list has no item 0 to scroll to, so the scroll is skipped.
                        if (messageListState.layoutInfo.totalItemsCount > 0) {
                            messageListState.scrollToItem(0)
                        }
                    }
                },
                Modifier.fillMaxWidth()
            )
        }
    }
}
