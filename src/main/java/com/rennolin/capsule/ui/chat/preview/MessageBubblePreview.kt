/*
 * Renders chat message bubbles for the IDE preview pane. Two previews build a Message, convert it
 * with toDisplayModel and pass it to the message-package MessageBubble. The other two call the
 * chat-package MessageBubble directly with side, alignment, text and timestamp. Both imports share
 * a simple name, so the compiler picks the overload from the arguments given.
 */
package com.rennolin.capsule.ui.chat.preview

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ui.chat.message.MessageBubble
import com.rennolin.capsule.ui.chat.message.toDisplayModel
import com.module.core.models.chat.Message
import java.time.ZonedDateTime
import androidx.compose.ui.Alignment
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import androidx.compose.ui.graphics.Color
import com.rennolin.capsule.ui.chat.CapsuleMessageSide
import com.rennolin.capsule.ui.chat.MessageBubble

@Preview
@Composable
fun MessageBubbleA2CPreview() {
    MaterialTheme {
        // The trailing lambda ignores both of its arguments, so taps do nothing here.
        // ZonedDateTime.now() makes the timestamp differ on each render.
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
        MessageBubble(
            Message(
                "Hi Medora, I'd like to refill my medication. medora.example",
                Message.Sender.CUSTOMER,
                ZonedDateTime.now()
            ).toDisplayModel()
        ) { _, _ -> }
    }
}

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CapsuleMessageBubblePreview() {
    CapsuleTheme {
        // No backgroundColor is passed, so the overload's default applies, unlike the END preview
        // below, which sets white.
        MessageBubble(
            side = CapsuleMessageSide.START,
            alignment = Alignment.CenterStart,
            message = "전화번호 555-0142 로 알림을 예약해드렸어요",
            timestamp = "오후 4:54",
            hasAudioPlayer = false
        )
    }
}

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CustomerMessageBubblePreview() {
    CapsuleTheme {
        // Pairs END with CenterEnd, mirroring the START preview's CenterStart.
        MessageBubble(
            side = CapsuleMessageSide.END,
            alignment = Alignment.CenterEnd,
            message = "전화번호 555-0187 로 알림을 예약해줘",
            timestamp = "오후 4:50",
            backgroundColor = Color.White,
            hasAudioPlayer = false
        )
    }
}
