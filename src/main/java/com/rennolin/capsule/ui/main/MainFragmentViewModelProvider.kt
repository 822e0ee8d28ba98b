/*
 * Resolves a MainFragmentViewModel through Koin in the store of the caller-supplied owner, using
 * the fragment's Koin scope. Supplied extras take precedence over the fragment's defaults, and
 * because the function is internal it is visible only within its module.
 */
package com.rennolin.capsule.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun Fragment.createMainFragmentViewModel(
    owner: () -> ViewModelStoreOwner,
    extrasProducer: (() -> CreationExtras)?,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): MainFragmentViewModel {
    val store = owner().viewModelStore
    val extras = extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras
    val scope = this.getKoinScope()
    return resolveViewModel(MainFragmentViewModel::class, store, null, extras, qualifier, scope, parameters)
}
