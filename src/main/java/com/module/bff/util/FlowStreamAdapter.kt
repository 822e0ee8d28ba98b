/*
 * Lets Scarlet stream endpoints return a Kotlin Flow. The Factory accepts only types whose raw
 * type is Flow. adapt starts the Scarlet stream once the flow is collected and forwards items,
 * errors and completion into a callbackFlow channel. The stream is disposed when the channel
 * closes or the collector is cancelled.
 */
package com.module.bff.util

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import java.lang.reflect.Type
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FlowStreamAdapter<T : Any> : StreamAdapter<T, Flow<T>> {

    object Factory : StreamAdapter.Factory {
        override fun create(type: Type): StreamAdapter<Any, Any> {
            if (type.getRawType() != Flow::class.java) {
                throw IllegalArgumentException()
            }

            @Suppress("UNCHECKED_CAST")
            return FlowStreamAdapter<Any>() as StreamAdapter<Any, Any>
        }
    }

    override fun adapt(stream: Stream<T>): Flow<T> = callbackFlow {
        val observer = object : Stream.Observer<T> {
            override fun onNext(data: T) {
                if (!isClosedForSend) {
                    // trySend never suspends; if the channel buffer is full, the item is dropped.
                    trySend(data)
                }
            }

            override fun onError(throwable: Throwable) {
                close(throwable)
            }

            override fun onComplete() {
                close()
            }
        }

        val disposable = stream.start(observer)

        awaitClose { disposable.dispose() }
    }
}
