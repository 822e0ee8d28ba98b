/*
 * Collects a flow in the calling coroutine scope, passing each value to a collector built from
 * that scope and the fragment.
 */
package com.rennolin.capsule.ui.onboarding.transferfrompharmacyintent

internal suspend fun kotlinx.coroutines.CoroutineScope.observeFlowCollect(
    flow: kotlinx.coroutines.flow.Flow<*>,
    fragment: TransferFromPharmacyIntentFragment,
) {
    // Suspends until the flow completes or the scope is cancelled.
    flow.collect(ObserveFlowCollector(this, fragment))
}
