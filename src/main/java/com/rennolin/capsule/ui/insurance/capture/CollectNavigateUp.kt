/*
 * Navigates the fragment up once for each value the flow emits, collecting only while the owner is
 * at least in the given lifecycle state.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
internal suspend fun collectNavigateUp(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Unit>,
    fragment: CaptureInsuranceFragment
) {
    // Suspends until the owner is destroyed, and restarts collection each time the owner reaches
    // the state again.
    owner.repeatOnLifecycle(state) {
        flow.collect(NavigateUpCollector(this, fragment))
    }
}
