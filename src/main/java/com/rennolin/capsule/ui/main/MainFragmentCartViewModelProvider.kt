/*
 * Builds a CartViewModel through Koin in the view model store of whichever owner the caller
 * supplies, so fragments passing the same owner can share one instance. shareViewModel only wraps
 * the creation in a lambda, and nothing is resolved until that lambda is invoked.
 */
package com.rennolin.capsule.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.rennolin.capsule.ui.orders.CartViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

fun Fragment.shareViewModel(
    owner: () -> ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
    extrasProducer: (() -> CreationExtras)? = null
): () -> CartViewModel = { createCartViewModel(owner, extrasProducer, qualifier, parameters) }


fun Fragment.createCartViewModel(
    owner: () -> ViewModelStoreOwner,
    extrasProducer: (() -> CreationExtras)?,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): CartViewModel {
    val store = owner().viewModelStore
    // Caller-supplied extras take precedence; otherwise the fragment's own default creation extras
    // are used.
    val extras = extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras
    val scope = this.getKoinScope()
    return resolveViewModel(CartViewModel::class, store, null, extras, qualifier, scope, parameters)
}
