package com.rennolin.capsule.ui.onboarding.pharmacysearch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] while [owner] is at least in [minState], handing each value to [action]
 * on this fragment; collection restarts whenever the owner re-enters that state.
 */
suspend inline fun OnboardingPharmacySearchFragment.collectFlowOnLifecycle(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<Any?>,
    crossinline action: suspend OnboardingPharmacySearchFragment.(Any?) -> Unit
) {
    // Suspends until the owner is destroyed, cancelling collection below minState, so launch this
    // in its own coroutine.
    owner.repeatOnLifecycle(minState) {
        // The inner receiver is a CoroutineScope, so the fragment is passed explicitly.
        flow.collect { value -> action(this@collectFlowOnLifecycle, value) }
    }
}
