/*
 * Resolves HomeViewModel through Koin in the ViewModelStore of the back stack entry for
 * navGraphId, so it is scoped to that navigation graph rather than to a single fragment. The entry
 * is looked up lazily, checked to be a NavGraph, and then used as the store owner. Any
 * IllegalArgumentException on that path falls back to a HomeViewModel from the fragment's own
 * store.
 */
package com.rennolin.capsule.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder

/** Resolves HomeViewModel in the scope of the nav graph back stack entry. If no nav graph with
 * that id is on the back stack, falls back to a plain ViewModelProvider on the fragment. */
class NavGraphViewModelProvider(private val fragment: Fragment,
    private val parameters: (() -> ParametersHolder)?,
    private val doOnInitialized: (ViewModel) -> Unit,
    private val navGraphId: Int,
    private val homeFragment: HomeFragment
) : () -> ViewModel {
    public override fun invoke(): ViewModel {
        var model: ViewModel
        try {
            // Reading value on the next line runs the lookup at once.
            // NavController.getBackStackEntry throws IllegalArgumentException when the id is not
            // on the back stack, so that case also goes to the fallback.
            val backStackEntry: Lazy<NavBackStackEntry> = lazy(NavGraphBackStackEntryProvider(navGraphId, homeFragment))
            val isDestinationNavGraph: Boolean = backStackEntry.value.destination is NavGraph
            if (!isDestinationNavGraph) {
                throw IllegalArgumentException("No NavGraph with ID " + navGraphId + " is on the NavController's back stack")
            }

            val storeOwner: () -> ViewModelStoreOwner = NavGraphStoreOwnerProvider(backStackEntry)
            val viewModelStore = storeOwner.invoke().viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            model = resolveViewModel<HomeViewModel>(
                HomeViewModel::class,
                viewModelStore,
                null,
                extras,
                null,
                fragment.getKoinScope(),
                parameters
            )
            // This runs only when Koin resolution succeeds; the fallback model never passes
            // through doOnInitialized.
            doOnInitialized(model)
        } catch (e: IllegalArgumentException) {
            val factory = ViewModelProvider.NewInstanceFactory()
            val provider: ViewModelProvider = ViewModelProvider(fragment, factory)
            model = provider.get(HomeViewModel::class.java)
        }
        return model
    }
}
