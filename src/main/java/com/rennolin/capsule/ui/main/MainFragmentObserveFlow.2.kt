package com.rennolin.capsule.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Simple extension function to observe a [Flow] in a
 * lifecycle-aware manner.
 */
suspend fun <T> LifecycleOwner.observeFlow(
    state: Lifecycle.State,
    flow: Flow<T>,
    observer: suspend CoroutineScope.(T) -> Unit
) {
    // Collection is cancelled whenever the lifecycle drops below state and restarts from scratch
    // once it returns.
    this.repeatOnLifecycle(state) {
        flow.collect { observer(it) }
    }
}
