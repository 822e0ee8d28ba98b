/*
 * Builds an AccountInfoViewModel when Koin calls it with a scope, resolving all four constructor
 * arguments from that scope by type and ignoring the passed parameters.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.accountinfo.AccountInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountInfoViewModelFactory : Function2<Scope, ParametersHolder, AccountInfoViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) = AccountInfoViewModel(
        accountRepository = scope.get(),
        userProvider = scope.get(),
        eventBus = scope.get(),
        errorReporter = scope.get()
    )
}
