/*
 * Narrows an untyped flow to PhotoSelectedEvent instances by sending each collection through
 * PhotoSelectedFilterCollector. The values still come out typed as Any.
 */
package com.rennolin.capsule.ui.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PhotoSelectedEventFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(PhotoSelectedFilterCollector(collector))
    }
}
