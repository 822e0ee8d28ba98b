/*
 * Turns each emitted value into navigation: the value is cast to NavDirections and passed to
 * navigateSafe on the held fragment's NavController.
 */
package com.rennolin.capsule.ui.onboarding.transferfrompharmacyintent

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Navigates to each direction the view model sends.
 */
internal class ObserveFlowCollector(
    private val scope: CoroutineScope,
    private val fragment: TransferFromPharmacyIntentFragment,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a NavDirections, null included, makes the cast throw.
        fragment.findNavController().navigateSafe(value as NavDirections)
    }
}
