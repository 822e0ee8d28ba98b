package com.rennolin.capsule.ui.onboarding.medicationsearch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow each time the owner reaches minState and stops when it drops below it.
suspend inline fun <T> ObserveFlowOnLifecycle(
  lifecycleOwner: LifecycleOwner,
  minState: Lifecycle.State,
  flow: Flow<T>,
  noinline action: suspend CoroutineScope.(T) -> Unit,
): Unit {
  // Runs action with the repeatOnLifecycle scope as receiver, so coroutines it launches are
  // cancelled once the owner drops below minState.
  lifecycleOwner.repeatOnLifecycle(minState) {
    flow.collect { value -> this@repeatOnLifecycle.action(value) }
  }
}
