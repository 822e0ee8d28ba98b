/*
 * Turns each emitted navigation direction into a call on the fragment's NavController. When the
 * current destination is the deep link host, it first steps up out of that host.
 */
package com.rennolin.capsule.ui.main

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class MainFragmentNavigationCollector(
    private val scope: CoroutineScope,
    private val fragment: MainFragment
) : FlowCollector<NavDirections> {

    override suspend fun emit(value: NavDirections) {
        // Using apply keeps the destination check, navigateUp and navigateSafe on one
        // NavController instance.
        fragment.findNavController().apply {
            // Leave the deep link host before navigating on
            if (currentDestination?.id == R.id.DeepLinkHost) {
                navigateUp()
            }

            // The direction is passed on unchanged, after any step out of the deep link host.
            navigateSafe(
                destination = value
            )
        }
    }
}
