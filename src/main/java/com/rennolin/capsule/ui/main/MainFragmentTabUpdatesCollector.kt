/*
 * Passes each ViewPagerChangedData value to the fragment's setupTabView, in the order the flow
 * emits them.
 */
package com.rennolin.capsule.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal class MainFragmentTabUpdatesCollector(
    private val fragment: MainFragment
) : FlowCollector<ViewPagerChangedData> {

    override suspend fun emit(
        value: ViewPagerChangedData
    ) {
        fragment.setupTabView(value)
    }
}
