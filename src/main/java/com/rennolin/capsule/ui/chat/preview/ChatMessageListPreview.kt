package com.rennolin.capsule.ui.chat.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.chat.ChatMessageList
import com.module.core.models.chat.Message
import java.time.ZonedDateTime
import kotlin.random.Random

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ChatMessageListPreview() {
    CapsuleTheme {
        ChatMessageList(
            messages = (1..15).map {
                // Senders are random and every message gets the same current time, so the sender
                // mix changes between renders.
                Message(
                    text = "Test message $it",
                    sender = if (Random.nextBoolean()) {
                        Message.Sender.CAPSULE
                    } else {
                        Message.Sender.CUSTOMER
                    },
                    dateTime = ZonedDateTime.now()
                )
            },
            isInputExpanded = false,
            onScrollToBottom = {},
            onScrollOverThreshold = {},
            shouldScrollToBottom = true,
            onProposedPlanTapped = {},
            onWorkoutPreviewTapped = { _, _ -> },
            onSwipeGesture = {},
            onAttachmentPressed = { _, _ -> },
        )
    }
}
