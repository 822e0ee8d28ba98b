/*
 * Navigates the fragment's nav controller up once for every collected value, whatever it is;
 * collectNavigateUp builds a new one on each lifecycle restart.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class NavigateUpCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: CaptureInsuranceFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.findNavController().navigateUp()
    }
}
