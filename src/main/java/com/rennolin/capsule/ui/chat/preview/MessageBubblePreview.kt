package com.rennolin.capsule.ui.chat.preview

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ui.chat.message.MessageBubble
import com.rennolin.capsule.ui.chat.message.toDisplayModel
import com.module.core.models.chat.Message
import java.time.ZonedDateTime

@Preview
@Composable
fun MessageBubbleA2CPreview() {
    MaterialTheme {
        // Bubble from CAPSULE, with a link callback that ignores both of its arguments.
        MessageBubble(
            Message(
                "Hello dear, this is Medora. medora.example",
                Message.Sender.CAPSULE,
                ZonedDateTime.now()
            ).toDisplayModel()
        ) { _, _ -> }
    }
}

@Preview
@Composable
fun MessageBubbleNotifyQuestionPreview() {
    MaterialTheme {
        // Same message shape as above but with sender CUSTOMER, so the two previews show both
        // sides of the conversation.
        MessageBubble(
            Message(
                "Hi Medora, I'd like to refill my medication. medora.example",
                Message.Sender.CUSTOMER,
                ZonedDateTime.now()
            ).toDisplayModel()
        ) { _, _ -> }
    }
}
