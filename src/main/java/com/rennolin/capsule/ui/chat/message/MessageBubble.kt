/*
 * Renders one chat message as a Box that is clipped to the model's bubble shape, filled with its
 * bubble colour and given its content description, around a LinkifiedText that shows the message
 * text in the bubble content colour and passes each tapped link's type and URL straight to
 * onLinkClicked.
 */
package com.rennolin.capsule.ui.chat.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.module.api.data.utils.utils.LinkType
import com.module.api.data.utils.utils.LinkifiedText

/**
 * The text of one message in its sender's bubble shape and colours; links in it are reported
 * through onLinkClicked.
 */
@Composable
fun MessageBubble(
    model: MessageDisplayModel,
    onLinkClicked: (type: LinkType, url: String) -> Unit,
) {
    // Clipping comes first, so nothing inside, including the background, draws past the bubble's
    // corners. Padding comes last, so the colour also covers the padded area and the text sits
    // 16dp from the sides and 12dp from the top and bottom.
    Box(
        modifier = Modifier
            .clip(model.messageBubbleShape)
            .background(model.bubbleBackgroundColor, model.messageBubbleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .semantics { contentDescription = model.contentDescription },
    ) {
        // Links take the model's link colour and an underline, so they still stand apart if that
        // colour matches the text colour.
        LinkifiedText(
            text = model.messageText,
            linkStyle = SpanStyle(color = model.linkColor, textDecoration = TextDecoration.Underline),
            onLinkClicked = onLinkClicked,
            color = model.bubbleContentColor,
        )
    }
}
