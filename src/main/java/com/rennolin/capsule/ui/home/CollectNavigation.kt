/*
 * Feeds the flow to NavigationCollector whenever the owner's lifecycle is at or above the given
 * state, calling collect again on each restart.
 */
package com.rennolin.capsule.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> HomeFragment.collectNavigation(lifecycleOwner: LifecycleOwner, state: Lifecycle.State, flow: Flow<T>) =
    lifecycleOwner.repeatOnLifecycle(state) {
        flow.collect(NavigationCollector(this, this@collectNavigation))
    }
