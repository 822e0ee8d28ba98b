/*
 * Passes each flow string to the dial extension on the fragment's context, collecting only while
 * the owner is at least in the given state.
 */
package com.rennolin.capsule.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.rennolin.capsule.ui.utils.dial
import kotlinx.coroutines.flow.Flow

/**
 * Dial event handler.
 */
suspend fun collectDialEvents(owner: LifecycleOwner, state: Lifecycle.State,
                              flow: Flow<String>, fragment: HomeFragment)
= owner.repeatOnLifecycle(state) {
    // requireContext throws IllegalStateException if the fragment has no context when a string
    // arrives.
    flow.collect { s ->
        fragment.requireContext().dial(s)
    }
}
