package com.rennolin.capsule.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.rennolin.capsule.ui.orders.CartViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the CartViewModel from the given owner's store, using the fragment's default
 * creation extras when no extras producer is given or it yields none. */
class SharedCartViewModelProvider(private val fragment: Fragment,
    private val qualifier: Qualifier?, private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    public override fun invoke(): ViewModel {
        // owner is invoked on every call, so the store comes from whatever owner it returns then.
        val viewModelStore = owner.invoke().viewModelStore
        // Defaults apply only when no producer is given, and a given producer's extras are always
        // used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // There is no fallback here, so resolution errors reach the caller.
        return resolveViewModel<CartViewModel>(
            CartViewModel::class, viewModelStore, null, extras, qualifier,
            fragment.getKoinScope(), parameters
        )
    }
}
