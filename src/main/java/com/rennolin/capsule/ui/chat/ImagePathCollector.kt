/*
 * Maps each photo-selection event to its image path and emits it downstream, one emission per
 * event, with no filtering.
 */
package com.rennolin.capsule.ui.chat

import com.rennolin.capsule.core.events.PhotoSelectedEvent

import kotlinx.coroutines.flow.FlowCollector

internal class ImagePathCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<PhotoSelectedEvent> {

    override suspend fun emit(value: PhotoSelectedEvent) {
        downstream.emit(value.imagePath)
    }
}
