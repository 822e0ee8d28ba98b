package com.rennolin.capsule.core.di

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * - Lazily resolves the ViewModel using Koin and optional parameters.
 * - Optionally runs [doOnInitialized] after creation.
 * - If the nav graph isn't present, falls back to a new ViewModel instance.
 */
inline fun <reified VM : ViewModel> Fragment.navGraphViewModel(
    @IdRes navGraphId: Int,
    noinline navController: () -> NavController = { findNavController() },
    noinline doOnInitialized: (VM) -> Unit = {},
    noinline parameters: (() -> ParametersHolder)? = null,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    try {
        // getBackStackEntry throws IllegalArgumentException when navGraphId is not on the back
        // stack, as does the require below; both land in the fallback branch.
        val graphEntry = lazy { navController().getBackStackEntry(navGraphId) }
        require(graphEntry.value.destination is NavGraph) {
            "No NavGraph with ID $navGraphId is on the NavController's back stack"
        }
        // This store belongs to the graph's back stack entry, so fragments inside the same graph
        // share one instance until the graph is popped.
        val vmStore = graphEntry.value.viewModelStore
        val extras = defaultViewModelCreationExtras
        val scope = getKoinScope()
        // Use Koin to resolve the ViewModel with optional parameters and extras.
        val vm: VM = resolveViewModel(
            VM::class,
            vmStore,
            extras = extras,
            qualifier = null,
            scope = scope,
            parameters = parameters
        )
        // Runs once per fragment, because the outer lazy caches the result, and only for the
        // graph-scoped instance.
        doOnInitialized(vm)
        vm
    } catch (_: IllegalArgumentException) {
        // If nav graph isn't present, return a brand-new instance (non-shared).
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[VM::class.java]
    }
}
