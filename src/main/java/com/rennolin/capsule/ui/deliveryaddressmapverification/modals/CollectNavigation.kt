package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.rennolin.capsule.ui.utils.navigateSafe

import kotlinx.coroutines.flow.Flow

/**
 * Collects a Flow<NavDirections> while the owner is at least in the given state and navigates safely.
 */
internal suspend fun collectNavigation(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<NavDirections>, fragment: DoormanRemovedModalFragment) {
    // Collection stops when the owner drops below state and restarts when it returns. The call
    // suspends until the owner is destroyed.
    owner.repeatOnLifecycle(state) {
        flow.collect {
            // Navigation uses the fragment's controller, not the owner's.
            navigateSafe(fragment.findNavController(), it)
        }
    }
}
