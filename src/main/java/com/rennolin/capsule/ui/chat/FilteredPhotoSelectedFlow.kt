/*
 * Restricts a photo-selection event flow to chat-sourced events. Each collect runs the upstream
 * through a fresh ChatSourceFilterCollector that wraps the caller's collector.
 */
package com.rennolin.capsule.ui.chat

import com.rennolin.capsule.core.events.PhotoSelectedEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredPhotoSelectedFlow(
    private val upstream: Flow<PhotoSelectedEvent>
) : Flow<PhotoSelectedEvent> {
    override suspend fun collect(collector: FlowCollector<PhotoSelectedEvent>) {
        upstream.collect(ChatSourceFilterCollector(collector))
    }
}
