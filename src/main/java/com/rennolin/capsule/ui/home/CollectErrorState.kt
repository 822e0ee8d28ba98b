/*
 * Hands each error model from the flow to the fragment's processErrorState, collecting only while
 * the owner is at least in state; the call suspends until the owner is destroyed.
 */
package com.rennolin.capsule.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import kotlinx.coroutines.flow.Flow

/**
 * Error state handler.
 */
suspend fun collectErrorState(owner: LifecycleOwner, state: Lifecycle.State,
                              flow: Flow<ErrorDisplayModel>, fragment: HomeFragment)
= owner.repeatOnLifecycle(state) {
    // Each return to state starts a new collect, so a flow that replays its latest value delivers
    // it again.
    flow.collect { model ->
        fragment.processErrorState(model)
    }
}
