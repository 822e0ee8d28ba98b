/*
 * Builds a CartViewModel solely from the Koin scope: six dependencies, each looked up by the type
 * of the constructor parameter it fills, with call-site parameters unused.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.orders.CartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartViewModelFactory : Function2<Scope, ParametersHolder, CartViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) = CartViewModel(
        cart = scope.get(),
        errorReporter = scope.get(),
        createCartUseCase = scope.get(),
        fetchAccountUseCase = scope.get(),
        performanceMonitor = scope.get(),
        featureFlagProvider = scope.get()
    )
}
