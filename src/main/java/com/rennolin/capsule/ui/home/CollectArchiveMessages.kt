/*
 * Shows each flow string as an archive snackbar on the fragment, collecting only while the owner
 * is at least in the given state.
 */
package com.rennolin.capsule.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Archive message handler.
 */
suspend fun collectArchiveMessages(owner: LifecycleOwner, state: Lifecycle.State,
                                   flow: Flow<String>, fragment: HomeFragment)
= owner.repeatOnLifecycle(state) {
    // Collection is cancelled when the lifecycle falls below state and starts anew when it
    // returns.
    flow.collect { s ->
        fragment.showArchiveSnackBar(s)
    }
}
