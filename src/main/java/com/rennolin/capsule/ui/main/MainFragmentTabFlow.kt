/*
 * A flow of ViewPagerChangedData derived from a flow of main view states. Each call to collect
 * starts a new collection of the source, so the mapping runs once per value for each collector.
 */
package com.rennolin.capsule.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MainFragmentTabFlow(
    private val source: Flow<MainViewState>
) : Flow<ViewPagerChangedData> {

    override suspend fun collect(
        collector: FlowCollector<ViewPagerChangedData>
    ) {

        source.collect(
            collector = MainFragmentTabDataCollector(
                collector = collector
            )
        )
    }
}
