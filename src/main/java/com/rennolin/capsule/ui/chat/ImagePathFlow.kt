/*
 * Turns a photo-selection event flow into a flow of image paths. Each collect wraps the caller's
 * collector in an ImagePathCollector over the upstream.
 */
package com.rennolin.capsule.ui.chat

import com.rennolin.capsule.core.events.PhotoSelectedEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ImagePathFlow(
    private val upstream: Flow<PhotoSelectedEvent>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ImagePathCollector(collector))
    }
}
