package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

/**
 * Small helper that gives the ViewModelStore owner for the nav graph.
 */
class ViewModelStoreOwnerProvider(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelStoreOwner{
    /**
     * Reading the Lazy runs the back stack lookup on the first call only. Later calls return the
     * same entry.
     */
    override fun invoke(): ViewModelStoreOwner = backStackEntry.value
}
