/*
 * Builds the v2 UpsellEssentialsViewModel from six dependencies, each resolved from the Koin scope
 * by its constructor parameter's type, so all six must be registered before Koin invokes this.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.checkout.upsellessentials.v2.UpsellEssentialsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpsellEssentialsViewModelFactory : Function2<Scope, ParametersHolder, UpsellEssentialsViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) = UpsellEssentialsViewModel(
        userProvider = scope.get(),
        otcRepository = scope.get(),
        errorReporter = scope.get(),
        cart = scope.get(),
        analyticsTracker = scope.get(),
        eventBus = scope.get()
    )
}
