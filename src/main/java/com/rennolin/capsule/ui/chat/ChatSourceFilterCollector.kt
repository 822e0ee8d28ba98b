/*
 * Forwards only photo-selection events whose source is CHAT to the wrapped collector and drops all
 * others. FilteredPhotoSelectedFlow creates one of these for each collection.
 */
package com.rennolin.capsule.ui.chat

import com.rennolin.capsule.core.events.PhotoSelectedEvent

import kotlinx.coroutines.flow.FlowCollector

internal class ChatSourceFilterCollector(
    private val downstream: FlowCollector<PhotoSelectedEvent>
) : FlowCollector<PhotoSelectedEvent> {

    override suspend fun emit(value: PhotoSelectedEvent) {
        if (value.source == PhotoSelectedEvent.Source.CHAT) {
            downstream.emit(value)
        }
    }
}
