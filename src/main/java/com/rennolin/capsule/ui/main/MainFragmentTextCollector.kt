/*
 * Resolves each optional UIText to a String using the fragment's context and emits that string
 * downstream.
 */
package com.rennolin.capsule.ui.main

import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.getValue
import kotlinx.coroutines.flow.FlowCollector

internal class MainFragmentTextCollector(
    private val collector: FlowCollector<String>,
    private val fragment: MainFragment
) : FlowCollector<UIText?> {

    override suspend fun emit(
        value: UIText?
    ) {
        // A null UIText, or a null resolved value, becomes an empty string. requireContext throws
        // if the fragment is not attached when a value arrives.
        val message = value?.getValue(
            context = fragment.requireContext()
        ).orEmpty()

        collector.emit(
            value = message
        )
    }
}
