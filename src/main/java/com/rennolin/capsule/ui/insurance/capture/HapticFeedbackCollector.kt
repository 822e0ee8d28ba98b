/*
 * Triggers the fragment's haptic feedback once for every collected value, whatever that value is.
 */
package com.rennolin.capsule.ui.insurance.capture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class HapticFeedbackCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: CaptureInsuranceFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.emitHapticFeedback()
    }
}
