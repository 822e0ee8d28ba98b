package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Small helper that looks up the NavBackStackEntry for the given nav graph id.
 */
class NavGraphBackStackEntry(private val navGraphId: Int, private val fragment: Fragment) : () -> NavBackStackEntry{
    /**
     * getBackStackEntry throws IllegalArgumentException when no entry has this id.
     * NavGraphViewModelProvider catches that type to fall back.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
