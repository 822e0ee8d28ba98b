/*
 * Lazily resolves a view model through Koin in the back stack entry of a navigation graph, so
 * destinations within that graph share one instance. navGraphViewModel captures the reified class
 * for KoinLazyNavGraphViewModel, which resolves on the first read of value and caches the result.
 * If the graph is not on the NavController's back stack, a plain fragment-scoped instance is
 * created instead.
 */
package com.rennolin.capsule.ui.main

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController

import kotlin.reflect.KClass

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition

inline fun <reified T : ViewModel> Fragment.navGraphViewModel(
    @IdRes navGraphId: Int,
    noinline parameters: ParametersDefinition? = null,
    noinline doOnInitialized: (T) -> Unit = {}
) = KoinLazyNavGraphViewModel(this, navGraphId, T::class, parameters, doOnInitialized)

class KoinLazyNavGraphViewModel<T : ViewModel>(
    private val fragment: Fragment,
    @IdRes private val navGraphId: Int,
    private val viewModelClass: KClass<T>,
    private val parameters: ParametersDefinition?,
    private val doOnInitialized: (T) -> Unit
) : Lazy<T> {

    // Set once by value; later reads skip the NavController entirely.
    private var cached : T? = null

    override fun isInitialized(): Boolean = cached != null

    override val value: T
        get() {
            // caching value for future calls
            cached?.let { return it }
            val viewModel = try {
                val backStackEntry by lazy {
                    fragment.findNavController().getBackStackEntry(navGraphId)
                }
                // getBackStackEntry throws IllegalArgumentException for an absent ID, and require
                // throws the same type for an entry that is not a graph, so both cases reach the
                // catch below.
                require(backStackEntry.destination is NavGraph) {
                    "No NavGraph with ID $navGraphId is on the NavController's back stack"
                }
                val store = backStackEntry.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                // doOnInitialized runs only here, never for the fallback instance.
                resolveViewModel(viewModelClass, store, extras = extras, qualifier = null, scope = scope, parameters = parameters).also(doOnInitialized)
            }catch (e: IllegalArgumentException){
                //  app will not crash if nav graph does not exist yet
                // basically the nav graph is not on the back stack yet so we return the default view model
                ViewModelProvider(fragment , ViewModelProvider.NewInstanceFactory()).get(viewModelClass.java)
            }
            // The fallback is cached too and is never replaced later.
            cached = viewModel
            return cached ?: throw IllegalArgumentException("View Model initialized null")
        }
}
