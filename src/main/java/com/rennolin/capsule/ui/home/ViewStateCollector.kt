/*
 * Each emitted value is cast to HomeViewState and passed, with the HomeScreenController, to
 * HomeFragment.processViewState. ViewStateObserver creates one collector inside each
 * repeatOnLifecycle block.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.ui.home.epoxy.HomeScreenController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Applies each emitted HomeViewState through HomeFragment.processViewState. */
class ViewStateCollector<T>(private val scope: CoroutineScope,
    private val homeFragment: HomeFragment,
    private val homeScreenController: HomeScreenController
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val viewState = value as HomeViewState
        homeFragment.processViewState(viewState, homeScreenController)
    }
}
