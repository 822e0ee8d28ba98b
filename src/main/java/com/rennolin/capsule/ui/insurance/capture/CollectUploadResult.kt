/*
 * Collects upload-done signals only while the owner is at least in the given state, and hands each
 * one to an UploadResultCollector.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
internal suspend fun collectUploadResult(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Unit>,
    fragment: CaptureInsuranceFragment
) {
    // Each time the owner returns to the state, the block reruns and builds a fresh collector with
    // the new scope.
    owner.repeatOnLifecycle(state) {
        flow.collect(UploadResultCollector(this, fragment))
    }
}
