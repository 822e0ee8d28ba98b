package com.rennolin.capsule.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/** Supplies the lazily resolved nav graph back stack entry as the ViewModelStoreOwner. */
class NavGraphStoreOwnerProvider(private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStoreOwner {
    /**
     * The first read resolves the entry, and later calls reuse that same entry.
     */
    public override fun invoke(): ViewModelStoreOwner = backStackEntry.value
}
