package com.rennolin.capsule.ui.chat.preview

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ui.chat.message.MessageListItem
import com.rennolin.capsule.ui.chat.message.toDisplayModel
import com.module.core.models.chat.Message
import java.time.ZonedDateTime

@Preview
@Composable
fun MessageListItemA2CPreview() {
    MaterialTheme {
        // Short single-line text from CAPSULE. The second positional callback and the trailing
        // lambda do nothing.
        MessageListItem(
            Message(
                "Hello dear, this is Medora.",
                Message.Sender.CAPSULE,
                ZonedDateTime.now()
            ).toDisplayModel(),
            {},
            onLinkClick = { _, _ -> }
        ) {}
    }
}

@Preview
@Composable
fun MessageListItemA2CTwoLinePreview() {
    MaterialTheme {
        // repeat(5) joins the 28-character sentence five times, giving 140 characters, to exercise
        // wrapping.
        MessageListItem(
            Message(
                "Hello dear, this is Medora. ".repeat(5),
                Message.Sender.CAPSULE,
                ZonedDateTime.now()
            ).toDisplayModel(),
            {},
            onLinkClick = { _, _ -> }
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
            onLinkClick = { _, _ -> }
        ) {}
    }
}

@Preview
@Composable
fun MessageListItemQuestionC2ALongPreview() {
    MaterialTheme {
        // repeat(3) adds no separator, so each URL's last characters run straight into the next
        // "Hi" and form one long unbroken token.
        MessageListItem(
            Message(
                "Hi Medora, I need help. checkout https://medora.example/shop/procut?id=1a23f41s2s42134".repeat(3),
                Message.Sender.CUSTOMER,
                ZonedDateTime.now()
            ).toDisplayModel(),
            {},
            onLinkClick = { _, _ -> }
        ) {}
    }
}

@Preview
@Composable
fun MessageListItemSendingContentC2APreview() {
    MaterialTheme {
        // copy overrides the state flags so the item shows as still sending, not failed.
        MessageListItem(
            Message(
                "Hi Medora, I need help. checkout https://medora.example/shop/procut?id=1a23f41s2s42134",
                Message.Sender.CUSTOMER,
                ZonedDateTime.now()
            ).toDisplayModel().copy(isFailed = false, isSending = true),
            {},
            onLinkClick = { _, _ -> }
        ) {}
    }
}
