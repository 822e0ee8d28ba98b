package com.rennolin.capsule.ui.insurance.capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.flow.Flow

/**
 * Same lifecycle rule as collectNavigation: navigation events are collected only while the owner is
 * at least at state.
 */
private suspend fun CaptureInsuranceFragment.observeFlow5(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<NavDirections>
) = owner.repeatOnLifecycle(state) {
    flow.collect { navDirections ->
        navigateSafe(findNavController(), navDirections)
    }
}
