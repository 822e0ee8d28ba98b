/*
 * Shows a chat history as a reversed, bottom-anchored lazy list grouped by day. Each map entry, in
 * iteration order, adds one item per message followed by one day header item, and because the
 * layout is reversed the first items added sit at the bottom of the screen. The optional
 * end-of-history label is added last, so it lands at the top. Click, link and error-image
 * callbacks pass straight through to each message row.
 */
package com.rennolin.capsule.ui.chat.message

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.ui.chat.EndOfHistoryLabel
import com.module.api.data.utils.utils.LinkType
import com.module.core.models.chat.Message
import java.time.LocalDate

/**
 * Index 0 is drawn at the bottom, so the first map entry and the first message of each list appear
 * lowest. Scroll position lives in the caller's state.
 */
@Composable
fun ChatMessageList(
    state: LazyListState,
    messages: Map<LocalDate, List<Message>>,
    onMessageClicked: (Message) -> Unit,
    onLinkClicked: (LinkType, String) -> Unit,
    modifier: Modifier = Modifier,
    showEndOfHistoryLabel: Boolean = false,
    onErrorImageClicked: (Message) -> Unit
) {
    // Tapping empty list space, with no ripple, moves focus onto the list itself and away from any
    // other focused element.
    val focusRequester = remember { FocusRequester() }
    // With reverseLayout, Arrangement.Bottom keeps a short list pressed against the bottom edge.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    focusRequester.requestFocus()
                }
            )
            .background(Color.White),
        state = state,
        reverseLayout = true,
        verticalArrangement = Arrangement.Bottom
    ) {
        // The layout is reversed, so each day's header is emitted after its messages to appear above them.
        messages.forEach { (day, dayMessages) ->
            items(dayMessages.size) { messageIdx ->
                val message = dayMessages[messageIdx]
                // A tap reports the message through onMessageClicked.
                MessageListItem(
                    displayModel = message.toDisplayModel(),
                    onClick = { onMessageClicked(message) },
                    modifier = Modifier
                        .testTag("MessageListItem")
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    onLinkClicked = onLinkClicked,
                    onErrorImageClicked = onErrorImageClicked,
                )
            }
            // For a day with [m1, m2], the indices are m1, m2, header, which read from the bottom
            // up as m1, m2, header.
            item {
                ChatMessageDayHeader(
                    modifier = Modifier.padding(vertical = 4.dp),
                    day = day
                )
            }
        }
        // As the highest index, the label sits above the header of the last day in the map.
        if (showEndOfHistoryLabel) {
            item {
                EndOfHistoryLabel(modifier = Modifier.testTag("EndOfHistoryLabel").padding(bottom = 24.dp))
            }
        }
    }
}
