/*
 * Runs AlertMessageCollector over the flow each time the owner reaches the given lifecycle state,
 * cancelling it when the state drops below, and suspends until the owner is destroyed.
 */
package com.rennolin.capsule.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> HomeFragment.collectAlertMessages(lifecycleOwner: LifecycleOwner, state: Lifecycle.State, flow: Flow<T>) =
    lifecycleOwner.repeatOnLifecycle(state) {
        flow.collect(AlertMessageCollector(this, this@collectAlertMessages))
    }
