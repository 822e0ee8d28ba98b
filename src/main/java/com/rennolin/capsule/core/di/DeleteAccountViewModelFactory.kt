/*
 * Builds a DeleteAccountViewModel from three dependencies resolved by type from the Koin scope;
 * any parameters supplied at the call site are ignored.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.deleteaccount.DeleteAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteAccountViewModelFactory : Function2<Scope, ParametersHolder, DeleteAccountViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) = DeleteAccountViewModel(
        resources = scope.get(),
        eventBus = scope.get(),
        errorReporter = scope.get()
    )
}
