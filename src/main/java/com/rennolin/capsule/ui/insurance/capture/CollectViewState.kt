/*
 * Binds each view state the flow emits to the fragment, collecting only while the owner is at
 * least in the given state and restarting when it is reached again.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
internal suspend fun collectViewState(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<CaptureInsuranceViewState>,
    fragment: CaptureInsuranceFragment
) {
    owner.repeatOnLifecycle(state) {
        flow.collect(ViewStateCollector(this, fragment))
    }
}
