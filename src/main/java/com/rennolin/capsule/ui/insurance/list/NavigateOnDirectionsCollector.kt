/*
 * Flow collector that navigates with the retake modal fragment's nav controller to each
 * destination value it receives.
 */
package com.rennolin.capsule.ui.insurance.list

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class NavigateOnDirectionsCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: InsuranceRetakeModalFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emitted value is cast to NavDirections before navigating.
        navigateSafe(fragment.findNavController(), value as NavDirections)
    }
}
