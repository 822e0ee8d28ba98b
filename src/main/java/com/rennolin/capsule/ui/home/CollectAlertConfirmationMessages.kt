/*
 * While the owner's lifecycle is at least the given state, feeds the flow to
 * AlertConfirmationMessageCollector, cancelling collection below that state and starting it again
 * on return.
 */
package com.rennolin.capsule.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> HomeFragment.collectAlertConfirmationMessages(lifecycleOwner: LifecycleOwner, state: Lifecycle.State, flow: Flow<T>) =
    lifecycleOwner.repeatOnLifecycle(state) {
        flow.collect(AlertConfirmationMessageCollector(this, this@collectAlertConfirmationMessages))
    }
