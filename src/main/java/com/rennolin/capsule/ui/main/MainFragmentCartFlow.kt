/*
 * Collects a cart state flow until it completes or the calling scope is cancelled, passing every
 * value to the fragment through MainFragmentCartCollector.
 */
package com.rennolin.capsule.ui.main

import com.rennolin.capsule.ui.orders.CartViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectCartState(
    flow: Flow<CartViewState>,
    fragment: MainFragment
) {

    // The call to collect suspends the caller for as long as the flow keeps emitting.
    flow.collect(
        collector = MainFragmentCartCollector(
            scope = this,
            fragment = fragment,
        )
    )
}
