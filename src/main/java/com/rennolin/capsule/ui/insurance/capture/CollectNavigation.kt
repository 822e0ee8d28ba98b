/*
 * Sends each navigation direction from a flow to the fragment's NavController while a lifecycle
 * owner is active.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until owner is destroyed, collecting while owner is at least at state and restarting
 * collection each time it returns there.
 */
internal suspend fun CaptureInsuranceFragment.collectNavigation(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<NavDirections>
) = owner.repeatOnLifecycle(state) {
    // Each emission goes through navigateSafe.
    flow.collect { navDirections ->
        navigateSafe(findNavController(), navDirections)
    }
}
