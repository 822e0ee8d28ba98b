/*
 * Wraps an untyped upstream flow so that each collection of it delivers only
 * OrderStatusChangedEvent values to the collector.
 */
package com.rennolin.capsule.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderStatusChangedFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            OrderStatusChangedCollector(collector)
        )
    }
}
