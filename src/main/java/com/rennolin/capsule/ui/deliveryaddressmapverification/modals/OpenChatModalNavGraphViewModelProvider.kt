/*
 * Resolves OpenChatModalViewModel through Koin into the ViewModelStore of a navigation graph's
 * back stack entry, so instances resolved against that entry are shared while the graph stays on
 * the back stack. The entry comes from navFragment's NavController, while the creation extras and
 * the Koin scope come from fragment. Otherwise a fragment-scoped instance is returned, and
 * doOnInitialized is not run on it.
 */
@file:OptIn(KoinInternalApi::class)

package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OpenChatModalViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder

class OpenChatModalNavGraphViewModelProvider(
    private val fragment: Fragment,
    private val parameters: (() -> ParametersHolder)?,
    private val doOnInitialized: (VM: ViewModel) -> Unit,
    private val navGraphId: Int,
    private val navFragment: Fragment
) : Lambda<ViewModel>(0), () -> ViewModel {
    /**
     * getBackStackEntry throws IllegalArgumentException when navGraphId isn't on the back stack,
     * and require throws it when the entry isn't a NavGraph, so both cases reach the fallback.
     */
    override fun invoke(): ViewModel = try {
        val backStackEntry = lazy { navFragment.findNavController().getBackStackEntry(navGraphId) }
        require(backStackEntry.value.destination is NavGraph) { "No NavGraph with ID $navGraphId is on the NavController's back stack" }
        val owner: () -> ViewModelStoreOwner = { backStackEntry.value }
        val viewModelStore = owner().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        // An instance already in the graph's store is returned as it is, and doOnInitialized runs
        // on every call either way.
        resolveViewModel(
            vmClass = OpenChatModalViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = koinScope,
            parameters = parameters
        ).also(doOnInitialized)
    } catch (exception: IllegalArgumentException) {
        // Graph not on the back stack: fall back to a fragment-scoped instance
        ViewModelProvider(fragment, ViewModelProvider.NewInstanceFactory()).get(modelClass = OpenChatModalViewModel::class.java)
    }
}
