/*
 * Previews ChatMessageList with fifteen sample messages, each from a randomly chosen sender,
 * grouped into a map keyed by local date.
 */
package com.rennolin.capsule.ui.chat.preview

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ui.chat.message.ChatMessageList
import com.module.core.models.chat.Message
import java.time.ZonedDateTime
import kotlin.random.Random

@Preview
@Composable
fun ChatMessageListPreview() {
    MaterialTheme {
        // Every timestamp comes from now(), so the map normally holds a single date key.
        val messages = (1..15).map {
            Message(
                "Test message $it",
                if (Random.nextBoolean()) Message.Sender.CAPSULE else Message.Sender.CUSTOMER,
                ZonedDateTime.now()
            )
        }.groupBy { it.timestamp.toLocalDate() }
        // The trailing lambda and the two before it are no-op handlers.
        ChatMessageList(rememberLazyListState(), messages, {}, { _, _ -> }) {}
    }
}
