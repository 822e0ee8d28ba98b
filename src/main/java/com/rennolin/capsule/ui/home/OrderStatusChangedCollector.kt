/*
 * Forwards to the wrapped collector only values that are OrderStatusChangedEvent instances, and
 * drops every other value.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.core.events.OrderStatusChangedEvent

import kotlinx.coroutines.flow.FlowCollector

class OrderStatusChangedCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is OrderStatusChangedEvent) {
            collector.emit(value)
        }
    }
}
