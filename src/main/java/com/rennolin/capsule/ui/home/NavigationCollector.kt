/*
 * Treats each flow value as NavDirections and passes it, with the home fragment's NavController,
 * to navigateSafe.
 */
package com.rennolin.capsule.ui.home

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class NavigationCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: HomeFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        with(scope) {
            // A null or non-NavDirections value throws here, before the try, so it ends
            // collection.
            val directions = value as NavDirections
            try {
                navigateSafe(fragment.findNavController(), directions)
            } catch (e: Throwable) {
                // Navigation failures are ignored.
            }
        }
    }
}
