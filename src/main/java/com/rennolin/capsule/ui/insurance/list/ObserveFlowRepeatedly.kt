/*
 * Collects a flow only while the owner's lifecycle is at least in the given state, sending each
 * value to navigation.
 */
package com.rennolin.capsule.ui.insurance.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> observeFlowRepeatedly(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
    fragment: InsuranceRetakeModalFragment,
) = owner.repeatOnLifecycle(state) {
    flow.collect(NavigateOnDirectionsCollector(this, fragment))
}
