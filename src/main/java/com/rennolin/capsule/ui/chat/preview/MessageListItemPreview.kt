/*
 * Renders chat list rows for the IDE preview pane in two styles. The public previews wrap a
 * Message in MaterialTheme, convert it with toDisplayModel and pass it with empty callbacks to the
 * message-package MessageListItem. The private ones call the chat-package MessageListItem inside
 * CapsuleTheme with raw text, a timestamp string, a side and optional flags. Together they vary
 * sender, text length, links, sending state, tint, audio player and time marker, and the last one
 * shows MessageErrorItem with no arguments.
 */
package com.rennolin.capsule.ui.chat.preview

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ui.chat.message.MessageListItem
import com.rennolin.capsule.ui.chat.message.toDisplayModel
import com.module.core.models.chat.Message
import java.time.ZonedDateTime
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.ui.chat.CapsuleMessageSide
import com.rennolin.capsule.ui.chat.MessageErrorItem
import com.rennolin.capsule.ui.chat.MessageListItem

@Preview
@Composable
fun MessageListItemA2CPreview() {
    MaterialTheme {
        // The display model and the empty lambda are positional, onLinkClicked is named, and the
        // final empty block is the trailing lambda. All of these callbacks do nothing.
        MessageListItem(
            Message(
                "Hello dear, this is Medora.",
                Message.Sender.CAPSULE,
                ZonedDateTime.now()
            ).toDisplayModel(),
            {},
            onLinkClicked = { _, _ -> }
        ) {}
    }
}

@Preview
@Composable
fun MessageListItemA2CTwoLinePreview() {
    MaterialTheme {
        // Each copy is 28 characters ending in a space, so repeat(5) yields 140 characters of text
        // meant to wrap past one line.
        MessageListItem(
            Message(
                "Hello dear, this is Medora. ".repeat(5),
                Message.Sender.CAPSULE,
                ZonedDateTime.now()
            ).toDisplayModel(),
            {},
            onLinkClicked = { _, _ -> }
        ) {}
    }
}

@Preview
@Composable
fun MessageListItemQuestionC2APreview() {
    MaterialTheme {
        MessageListItem(
            Message(
                "Hi Medora, I need help.",
                Message.Sender.CUSTOMER,
                ZonedDateTime.now()
            ).toDisplayModel(),
            {},
            onLinkClicked = { _, _ -> }
        ) {}
    }
}

@Preview
@Composable
fun MessageListItemQuestionC2ALongPreview() {
    MaterialTheme {
        // repeat(3) joins the copies with no separator, so the URL's id runs straight into the
        // next "Hi", as in ...42134Hi Medora.
        MessageListItem(
            Message(
                "Hi Medora, I need help. checkout https://medora.example/shop/procut?id=1a23f41s2s42134".repeat(3),
                Message.Sender.CUSTOMER,
                ZonedDateTime.now()
            ).toDisplayModel(),
            {},
            onLinkClicked = { _, _ -> }
        ) {}
    }
}

@Preview
@Composable
fun MessageListItemSendingContentC2APreview() {
    MaterialTheme {
        // copy keeps the converted fields but forces the SENDING state with the error flag off,
        // previewing an in-flight customer message.
        MessageListItem(
            Message(
                "Hi Medora, I need help. checkout https://medora.example/shop/procut?id=1a23f41s2s42134",
                Message.Sender.CUSTOMER,
                ZonedDateTime.now()
            ).toDisplayModel().copy(showError = false, messageState = Message.MessageState.SENDING),
            {},
            onLinkClicked = { _, _ -> }
        ) {}
    }
}

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun StartMessageListItemPreview() {
    CapsuleTheme {
        MessageListItem(
            message = "전화번호 555-0142 로 알림을 예약해드렸어요",
            timestamp = "오후 4:54",
            messageSide = CapsuleMessageSide.START,
            hasAudioPlayer = true
        )
    }
}

/**
 * hasAudioPlayer is omitted here, so its default applies, while the tint is set to brand blue.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun LongStartMessageListItemPreview() {
    CapsuleTheme {
        MessageListItem(
            message = "전화번호 555-0142 로 알림을 예약해드렸어요, 모닝콜 예약을 성공했습니다.",
            timestamp = "오후 4:54",
            messageSide = CapsuleMessageSide.START,
            tint = CapsuleColorPalette.brandBlue
        )
    }
}

@Suppress("MaxLineLength")
@Composable
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
private fun EndMessageListItemPreview() {
    CapsuleTheme {
        // Sets hasTimeMarker to false, unlike both START previews, which leave it at its default.
        MessageListItem(
            message = "전화번호 555-0187 로 알림을 예약해줘",
            timestamp = "오후 4:50",
            messageSide = CapsuleMessageSide.END,
            hasAudioPlayer = true,
            hasTimeMarker = false
        )
    }
}

@Suppress("MaxLineLength")
@Composable
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
private fun LongEndMessageListItemPreview() {
    CapsuleTheme {
        // Combines the long END text with the brand-blue tint, the audio player and no time
        // marker.
        MessageListItem(
            message = "전화번호 555-0187 로 알림을 예약해줘, 지금이 4시24분인데 알림 예약이 가능한지 전화해서 확인해줘",
            timestamp = "오후 4:50",
            messageSide = CapsuleMessageSide.END,
            tint = CapsuleColorPalette.brandBlue,
            hasAudioPlayer = true,
            hasTimeMarker = false
        )
    }
}

@Composable
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
private fun ErrorMessageListItemPreview() {
    CapsuleTheme {
        MessageErrorItem()
    }
}
