/*
 * Wraps an upstream flow so that collectors receive only its OpenChatCapsuleEvent values.
 */
package com.rennolin.capsule.ui.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenChatCapsuleEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect starts a fresh upstream collection.
        upstream.collect(OpenChatCapsuleEventCollector<Any?>(collector))
    }
}
