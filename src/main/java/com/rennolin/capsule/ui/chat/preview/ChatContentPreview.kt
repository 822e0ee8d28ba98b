/*
 * Renders the full chat screen in the IDE preview. It builds a ChatViewState with fifteen sample
 * messages and prefilled input text, then passes it to ChatContent inside CapsuleTheme and a
 * Surface, with every callback a no-op.
 */
package com.rennolin.capsule.ui.chat.preview

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.chat.ChatContent
import com.rennolin.capsule.ui.chat.ChatViewState
import com.module.core.models.chat.Message
import java.time.ZonedDateTime
import kotlin.random.Random

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ChatContentPreview() {
    val chatViewState = ChatViewState(
        messages = (1..15).map {
            Message(
                messageText = "Test message $it",
                sender = if (Random.nextBoolean()) {
                    Message.Sender.CAPSULE
                } else {
                    Message.Sender.CUSTOMER
                },
                timestamp = ZonedDateTime.now()
            )
        },
        messageInputText = "Hi Capsule!",
    )
    CapsuleTheme {
        Surface {
            // All handlers are empty lambdas, so taps in interactive preview change nothing;
            // onLinkClicked takes the two-parameter form.
            ChatContent(
                viewState = chatViewState,
                onTextChanged = {},
                onAttachmentButtonClicked = {},
                onSendButtonClicked = {},
                onRemoveAttachmentClicked = {},
                onMessageClicked = {},
                onLinkClicked = { _, _ -> },
                onErrorImageClicked = {},
                onCloseSLABubble = {},
                onTapSLABubble = {}
            )
        }
    }
}
