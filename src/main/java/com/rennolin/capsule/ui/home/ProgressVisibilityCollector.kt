/*
 * Each emitted value is cast to Boolean and applied to the fragment's progress group through
 * visibleIf. The binding is read again on every emission rather than captured once.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.ui.utils.visibleIf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Shows or hides the progress group for each emitted boolean. */
class ProgressVisibilityCollector<T>(private val scope: CoroutineScope,
    private val homeFragment: HomeFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val visible = value as Boolean
        val progressGroup = homeFragment.binding.progressGroup
        visibleIf(progressGroup, visible)
    }
}
