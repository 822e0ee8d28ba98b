package com.rennolin.capsule.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.rennolin.capsule.ui.home.epoxy.HomeScreenController
import kotlinx.coroutines.flow.Flow

/** Collects the view state flow with a ViewStateCollector while the owner is at least in
 * [minActiveState]. */
class ViewStateObserver(private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State, private val flow: Flow<Any?>,
    private val homeFragment: HomeFragment,
    private val homeScreenController: HomeScreenController
) {
    suspend fun observe() {
        // Collection is cancelled when the owner drops below minActiveState and restarts from
        // scratch when it returns, and observe suspends until the owner is destroyed.
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect(ViewStateCollector(this, homeFragment, homeScreenController))
        }
    }
}
