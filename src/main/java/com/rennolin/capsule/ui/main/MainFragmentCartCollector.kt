/*
 * Forwards each cart view state from a flow to the fragment's processCartViewState, in the order
 * the states are emitted.
 */
package com.rennolin.capsule.ui.main

import com.rennolin.capsule.ui.orders.CartViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class MainFragmentCartCollector(
    private val scope: CoroutineScope,
    private val fragment: MainFragment,
) : FlowCollector<CartViewState> {

    /**
     * This runs in the collecting coroutine, so the fragment finishes handling each state before
     * this collector receives the next one.
     */
    override suspend fun emit(
        value: CartViewState
    ) {

        fragment.processCartViewState(
            viewState = value
        )
    }
}
