package com.rennolin.capsule.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Collects the progress visibility flow with a ProgressVisibilityCollector. */
class ProgressVisibilityObserver(private val flow: Flow<Any?>, private val homeFragment: HomeFragment
) {
    suspend fun observe(scope: CoroutineScope) {
        // Not lifecycle-bound, so collection lasts as long as the caller's coroutine does.
        flow.collect(ProgressVisibilityCollector(scope, homeFragment))
    }
}
