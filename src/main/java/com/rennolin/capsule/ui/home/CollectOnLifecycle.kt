package com.rennolin.capsule.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Runs the flow-collecting block for [fragment] each time [owner] reaches [state].
 */
suspend fun collectOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<*>, fragment: HomeFragment) =
    owner.repeatOnLifecycle(state, FlowCollectBlock(flow, fragment))
