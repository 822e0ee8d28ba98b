/*
 * Passes each collected value to the fragment's bindViewState; the cast throws if a value is not a
 * non-null CaptureInsuranceViewState.
 */
package com.rennolin.capsule.ui.insurance.capture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class ViewStateCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: CaptureInsuranceFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.bindViewState(value as CaptureInsuranceViewState)
    }
}
