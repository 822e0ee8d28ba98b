/*
 * Forwards each flow value to the fragment's onEvent, collecting only while the owner is at least
 * in minActiveState.
 */
package com.rennolin.capsule.ui.onboarding.transferfromdoctorintent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.observeFlowOnLifecycle(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Any>,
    fragment: TransferFromDoctorIntentFragment
) {
    // Suspends until the owner is destroyed; collection is cancelled below minActiveState and
    // restarted on return.
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect {
            fragment.onEvent(null, it)
        }
    }
}
