/*
 * Broadcasts events app-wide through one shared flow with no replay, so collectors only see events
 * sent after they start collecting.
 */
package com.rennolin.capsule.core.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * One buffered slot lets send return before a slow collector catches up.
 */
private const val EXTRA_BUFFER_CAPACITY = 1

/**
 * Singleton [EventBus] implementation for Capsule.
 */
object CapsuleEventBus : EventBus {
    private val mutableEvents = MutableSharedFlow<CapsuleEvent>(
        extraBufferCapacity = EXTRA_BUFFER_CAPACITY
    )
    override val events: SharedFlow<CapsuleEvent> = mutableEvents.asSharedFlow()

    override suspend fun send(event: CapsuleEvent) {
        mutableEvents.emit(event)
    }
}
