package com.rennolin.capsule.ui.onboarding.transferfrompharmacyintent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

// Restarts collection of the flow each time the owner reaches the given state.
internal suspend fun observeFlowRepeat(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: kotlinx.coroutines.flow.Flow<*>,
    fragment: TransferFromPharmacyIntentFragment,
) {
    // Collection is cancelled when the owner drops below the state, restarted on return, and this
    // suspends until destruction.
    owner.repeatOnLifecycle(state) { observeFlowCollect(flow, fragment) }
}
