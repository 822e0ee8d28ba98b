/*
 * Passes on only values that are PhotoSelectedEvent instances and silently drops everything else.
 * The downstream still receives them typed as Any.
 */
package com.rennolin.capsule.ui.chat

import com.rennolin.capsule.core.events.PhotoSelectedEvent

import kotlinx.coroutines.flow.FlowCollector

internal class PhotoSelectedFilterCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is PhotoSelectedEvent) {
            downstream.emit(value)
        }
    }
}
