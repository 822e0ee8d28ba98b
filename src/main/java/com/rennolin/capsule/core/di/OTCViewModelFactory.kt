/*
 * Builds an OTCViewModel from six dependencies, each resolved from the Koin scope by the type of
 * its constructor parameter; no call-site parameters are read.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.otc.v1.OTCViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OTCViewModelFactory : Function2<Scope, ParametersHolder, OTCViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) = OTCViewModel(
        userProvider = scope.get(),
        otcRepository = scope.get(),
        cart = scope.get(),
        analyticsTracker = scope.get(),
        eventBus = scope.get(),
        errorReporter = scope.get()
    )
}
