/*
 * Draws chat message rows in Compose. MessageListItem turns a side into an alignment and decides
 * whether the timestamp is passed on. MessageBubble then picks the bubble shape for that side,
 * fills it with the given colour and lays out an optional play icon, the text and a timestamp
 * line. MessageErrorItem is a separate end-aligned row that holds the not-delivered label. The
 * side sets colour, shape and alignment together, though callers can override the colour and the
 * alignment.
 */
package com.rennolin.capsule.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.rennolin.capsule.ui.chat.message.MessageBubbleShapeCapsule
import com.rennolin.capsule.ui.chat.message.MessageBubbleShapeCustomer
import com.rennolin.capsule.ui.chat.message.MessageNotDeliveredLabel

/**
 * Which side of the conversation a plain-text bubble belongs to: START for Capsule, END for the
 * customer.
 */
enum class CapsuleMessageSide {
    START, END
}

/**
 * A plain-text bubble with its timestamp, placed by alignment; hasAudioPlayer puts a play icon
 * before the text.
 */
@Composable
fun MessageBubble(
    side: CapsuleMessageSide,
    alignment: Alignment,
    message: String,
    timestamp: String,
    backgroundColor: Color = when (side) {
        // The default colour for each side is read from the theme at call time. Passing
        // backgroundColor overrides it, but the shape still follows side.
        CapsuleMessageSide.START -> MaterialTheme.colors.background
        CapsuleMessageSide.END -> MaterialTheme.colors.primary
    },
    hasAudioPlayer: Boolean = false,
) {
    // 24 dp is turned into pixels with the current density, and the shape classes receive that
    // pixel radius.
    val cornerRadius = with(LocalDensity.current) { 24.dp.toPx() }
    val shape = when (side) {
        CapsuleMessageSide.START -> MessageBubbleShapeCapsule(cornerRadius)
        CapsuleMessageSide.END -> MessageBubbleShapeCustomer(cornerRadius)
    }
    // Filling the width lets contentAlignment push the bubble to the start or end, while the
    // bubble itself only wraps its content.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = alignment) {
        Column(
            modifier = Modifier
                .background(backgroundColor, shape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (hasAudioPlayer) {
                    // contentDescription is null, so accessibility services pass over the icon.
                    Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                }
                Text(text = message, style = MaterialTheme.typography.body1)
            }
            // An empty timestamp removes the time line entirely. This is how MessageListItem hides
            // it when hasTimeMarker is false.
            if (timestamp.isNotEmpty()) {
                Text(
                    text = timestamp,
                    color = MaterialTheme.colors.descriptionText,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * One plain-text message row: the bubble on its side, tinted, with an optional time marker below.
 */
@Composable
fun MessageListItem(
    message: String,
    timestamp: String,
    messageSide: CapsuleMessageSide,
    tint: Color = when (messageSide) {
        // Same per-side default as MessageBubble. It is always passed on as backgroundColor, so
        // MessageBubble's own default is not used from here.
        CapsuleMessageSide.START -> MaterialTheme.colors.background
        CapsuleMessageSide.END -> MaterialTheme.colors.primary
    },
    hasAudioPlayer: Boolean = false,
    hasTimeMarker: Boolean = true,
) {
    // The side decides the alignment. START goes to the start edge and END to the end edge, both
    // centred vertically.
    val alignment = when (messageSide) {
        CapsuleMessageSide.START -> Alignment.CenterStart
        CapsuleMessageSide.END -> Alignment.CenterEnd
    }
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // hasTimeMarker = false becomes an empty timestamp. For example, timestamp "10:42" with
        // hasTimeMarker = false shows no time line.
        MessageBubble(
            side = messageSide,
            alignment = alignment,
            message = message,
            timestamp = if (hasTimeMarker) timestamp else "",
            backgroundColor = tint,
            hasAudioPlayer = hasAudioPlayer,
        )
    }
}

/**
 * The row shown for a message that could not be delivered.
 */
@Composable
fun MessageErrorItem() {
    // Aligned to the end, the side customer bubbles use. This row takes no side parameter.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        MessageNotDeliveredLabel(modifier = Modifier.padding(vertical = 4.dp))
    }
}
