/*
 * A String flow built over a flow of optional UIText. Collecting it collects the source and routes
 * every value through MainFragmentTextCollector, which resolves the text with the fragment's
 * context.
 */
package com.rennolin.capsule.ui.main

import com.module.api.data.utils.utils.UIText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MainFragmentTextFlow(
    private val source: Flow<UIText?>,
    private val fragment: MainFragment
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>
    ) {

        // The fragment's context is fetched for each value rather than once at the start of
        // collection.
        source.collect(
            collector = MainFragmentTextCollector(
                collector = collector,
                fragment = fragment
            )
        )
    }
}
