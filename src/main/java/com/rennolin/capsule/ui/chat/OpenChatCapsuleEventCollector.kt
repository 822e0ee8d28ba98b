package com.rennolin.capsule.ui.chat

import com.rennolin.capsule.core.events.OpenChatCapsuleEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes only OpenChatCapsuleEvent values on to the downstream collector.
class OpenChatCapsuleEventCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value, null included, is dropped and never reaches the downstream collector.
        if (value is OpenChatCapsuleEvent) {
            collector.emit(value)
        }
    }
}
