package com.rennolin.capsule.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.Flow

internal suspend fun MainFragment.observeNavigation(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<NavDirections>
) {
    // Collection is cancelled below state and restarted on return; this call suspends until the
    // owner is destroyed.
    owner.repeatOnLifecycle(state = state) {
        val collector = MainFragmentNavigationCollector(
            scope = this,
            fragment = this@observeNavigation,
        )

        flow.collect(collector = collector)
    }
}
