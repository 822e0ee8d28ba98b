/*
 * Collects flows only while a lifecycle owner is at least in a given state, and restarts
 * collection each time the owner returns to that state. observeNavigation feeds navigation
 * directions to MainFragmentNavigationCollector, and observeFlow hands each value to a
 * caller-supplied observer.
 */
package com.rennolin.capsule.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainFragment.observeNavigation(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<NavDirections>
) {
    // repeatOnLifecycle cancels the block when the owner drops below the state, reruns it when the
    // owner reaches the state again, and suspends until the owner is destroyed.
    owner.repeatOnLifecycle(state = state) {
        // Each restart builds a new collector that is bound to the scope of that run.
        val collector = MainFragmentNavigationCollector(
            scope = this,
            fragment = this@observeNavigation,
        )

        flow.collect(collector = collector)
    }
}

/**
 * Simple extension function to observe a [Flow] in a
 * lifecycle-aware manner.
 */
suspend fun <T> LifecycleOwner.observeFlow(
    state: Lifecycle.State,
    flow: Flow<T>,
    observer: suspend CoroutineScope.(T) -> Unit
) {
    this.repeatOnLifecycle(state) {
        flow.collect { observer(it) }
    }
}
