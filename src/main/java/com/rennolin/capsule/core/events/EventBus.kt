package com.rennolin.capsule.core.events

import kotlinx.coroutines.flow.SharedFlow

/**
 * Global event bus for Capsule. Components of the application can send and observe
 * events asynchronously through this bus.
 */
interface EventBus {
    /**
     * The flow of events. To subscribe to events: Collect this flow or use an extension like
     * [subscribeToEvent]. To publish events: Call [send].
     */
    val events: SharedFlow<CapsuleEvent>

    /**
     * Sends an [event] event to the bus.
     */
    suspend fun send(event: CapsuleEvent)
}
