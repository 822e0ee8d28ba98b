/*
 * Resolves a DoormanRemovedModalViewModel whose ViewModelStore belongs to a nav graph's back stack
 * entry, so destinations inside that graph get the same instance. The entry is looked up on
 * navFragment and wrapped by ViewModelStoreOwnerProvider, while Koin builds the model from the
 * fragment's scope, creation extras and parameters before doOnInitialized runs.
 */
@file:OptIn(KoinInternalApi::class)

package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavGraph

import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.DoormanRemovedModalViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Retrieves the DoormanRemovedModalViewModel scoped to a nav graph through Koin.
 * Falls back to a fragment-scoped instance when the nav graph is not on the back stack.
 */
class NavGraphViewModelProvider(
    private val fragment: Fragment,
    private val parameters: (() -> ParametersHolder)?,
    private val doOnInitialized: (ViewModel) -> Unit,
    private val navGraphId: Int,
    private val navFragment: Fragment,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return try {
            val backStackEntry = lazy(NavGraphBackStackEntry(navGraphId, navFragment))
            // A missing id already throws IllegalArgumentException from getBackStackEntry, and an
            // id naming a plain destination throws the same type here, so both cases land in the
            // catch.
            if (backStackEntry.value.destination !is NavGraph) {
                throw IllegalArgumentException("No NavGraph with ID $navGraphId is on the NavController's back stack")
            }
            val storeOwner = ViewModelStoreOwnerProvider(backStackEntry)
            val viewModelStore = storeOwner().viewModelStore
            val defaultCreation: CreationExtras = fragment.defaultViewModelCreationExtras
            val koinScope: Scope = fragment.getKoinScope()
            resolveViewModel(
                vmClass = DoormanRemovedModalViewModel::class,
                viewModelStore = viewModelStore,
                extras = defaultCreation,
                qualifier = null,
                scope = koinScope,
                parameters = parameters
            ).also(doOnInitialized)
        } catch (e: IllegalArgumentException) {
            // Fallback keeps the model on the fragment itself, without Koin parameters, and skips
            // doOnInitialized.
            ViewModelProvider(fragment, ViewModelProvider.NewInstanceFactory()).get(DoormanRemovedModalViewModel::class.java)
        }
    }
}
