/*
 * Maps each main view state to ViewPagerChangedData and emits the result downstream, acting as the
 * per-value step of MainFragmentTabFlow.
 */
package com.rennolin.capsule.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal class MainFragmentTabDataCollector(
    private val collector: FlowCollector<ViewPagerChangedData>,
) : FlowCollector<MainViewState> {

    override suspend fun emit(
        value: MainViewState
    ) {
        val viewPagerChangedData = value.toViewPagerChangedData()

        collector.emit(
            value = viewPagerChangedData
        )
    }
}
