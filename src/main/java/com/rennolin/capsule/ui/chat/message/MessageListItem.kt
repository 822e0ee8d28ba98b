/*
 * Renders one chat message row in Jetpack Compose as a clickable column aligned to the message's
 * side. The column holds an optional error icon beside the attachment images and text bubble, then
 * an optional timestamp and an undelivered label. Every visibility flag and text comes from the
 * MessageDisplayModel, and the link and failed-image callbacks are passed down to the attachment
 * column and the bubble. The alignment sets both the column's horizontal alignment and a 48dp
 * gutter on the opposite side.
 */
package com.rennolin.capsule.ui.chat.message

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.module.api.data.utils.utils.LinkType
import com.module.core.models.chat.Message
import kotlin.collections.listOfNotNull

@Composable
fun MessageListItem(
    displayModel: MessageDisplayModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLinkClicked: (type: LinkType, url: String) -> Unit,
    onErrorImageClicked: (message: Message) -> Unit,
) {
    // Remembered so the same requester survives recomposition; the click handler moves focus onto
    // this row before calling onClick.
    val messageFocusRequester = remember { FocusRequester() }

    val messagePadding = getPaddingFromAlignment(displayModel.messageAlignment)
    // Because clickable is chained after padding, the 48dp gutter lies outside the tap target
    // while still counting toward the full-width layout.
    val content = modifier
        .fillMaxWidth()
        .focusRequester(messageFocusRequester)
        .padding(messagePadding)

    val interactionSource = remember { MutableInteractionSource() }
    // A null indication shows no ripple on tap; the interaction source is remembered so it is not
    // recreated on every recomposition.
    val clickableContent = content.clickable(interactionSource = interactionSource, indication = null) {
        messageFocusRequester.requestFocus()
        onClick()
    }

    Column(
        modifier = clickableContent,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = displayModel.messageAlignment
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // Inside the bottom-aligned Row the icon sits before the content, level with the
            // bottom of the last bubble.
            if (displayModel.showError) {
                ErrorIcon()
            }

            AttachmentsAndMessage(
                displayModel,
                onLinkClicked,
                onErrorImageClicked
            )
        }

        if (displayModel.showTimestampText) {
            Text(
                text = displayModel.timestampText,
                color = MaterialTheme.colors.descriptionText,
                style = MaterialTheme.typography.caption
            )
        }

        // The same showError flag drives the icon above and this label, so both appear or neither
        // does.
        if (displayModel.showError) {
            MessageNotDeliveredLabel()
        }
    }
}

@Composable
private fun ErrorIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_alert),
        contentDescription = stringResource(R.string.error_icon),
        tint = MaterialTheme.colors.error
    )
}

@Composable
private fun AttachmentsAndMessage(
    model: MessageDisplayModel,
    onLinkClicked: (type: LinkType, url: String) -> Unit,
    onErrorImageClicked: (message: Message) -> Unit,
) {
    // While the message is still sending, 0.48 is passed as the image width limit; in every other
    // state 1 is passed.
    val maxImageWidth = if (model.messageState == Message.MessageState.SENDING) {
        0.48f
    } else {
        1f
    }

    Column(
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // listOfNotNull turns the single optional attachment into a list of zero or one item, so a
        // null attachment yields an empty list.
        if (model.showAttachments) {
            MessageAttachmentImageColumn(
                listOfNotNull(model.attachment),
                model.message,
                maxImageWidth,
                onErrorImageClicked
            )
        }

        if (model.showMessageText) {
            MessageBubble(
                model = model,
                onLinkClicked = onLinkClicked
            )
        }
    }
}

/**
 * Example: Alignment.End gives start 48dp and end 0dp, pushing the row right; Alignment.Start
 * gives end 48dp; any other alignment, such as CenterHorizontally, gets no padding.
 */
private fun getPaddingFromAlignment(messageAlignment: Alignment.Horizontal): PaddingValues =
    PaddingValues(
        start = if (messageAlignment == Alignment.End) 48.dp else 0.dp,
        end = if (messageAlignment == Alignment.Start) 48.dp else 0.dp
    )
