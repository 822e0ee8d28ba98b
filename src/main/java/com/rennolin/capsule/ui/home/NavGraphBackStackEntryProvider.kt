package com.rennolin.capsule.ui.home

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.findNavController
import com.rennolin.capsule.R

/** Looks up the back stack entry for the given nav graph id on the activity's nav host. */
class NavGraphBackStackEntryProvider(private val navGraphId: Int,
    private val homeFragment: HomeFragment
) : () -> NavBackStackEntry {
    public override fun invoke(): NavBackStackEntry {
        val activity: FragmentActivity = homeFragment.requireActivity()
        // getBackStackEntry throws IllegalArgumentException when the graph is not on the back
        // stack, which NavGraphViewModelProvider catches to fall back.
        return activity.findNavController(R.id.nav_host_fragment).getBackStackEntry(navGraphId)
    }
}
