/*
 * Creates an insurance list view model from five services looked up in the Koin scope by their
 * types.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.insurance.list.InsuranceListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InsuranceListViewModelFactory :
    (Scope, ParametersHolder) -> InsuranceListViewModel {
    /**
     * The parameters argument is unused and is there only to match the function type that Koin
     * definitions take.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): InsuranceListViewModel {
        return InsuranceListViewModel(
            userProvider = scope.get(),
            accountRepository = scope.get(),
            eventBus = scope.get(),
            analyticsTracker = scope.get(),
            errorReporter = scope.get(),
        )
    }
}
