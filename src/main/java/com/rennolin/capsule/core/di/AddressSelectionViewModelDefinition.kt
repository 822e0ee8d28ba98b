/*
 * Builds an AddressSelectionViewModel for Koin. The navigation args come from the request
 * parameters, and every other dependency is resolved from the scope by type. Being a Function2
 * object, it fits wherever Koin expects a definition taking a scope and parameters.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.address.AddressSelectionViewModel
import com.module.api.data.AddressRepository
import com.module.api.data.UserProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddressSelectionViewModelDefinition : Function2<Scope, ParametersHolder, AddressSelectionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddressSelectionViewModel {
        // Callers must pass an AddressNavigationArgs as the first parameter when requesting the
        // view model. Koin's elementAt throws if there is no value at index 0.
        val navigationArgs = parameters.elementAt<AddressNavigationArgs>(0, AddressNavigationArgs::class)
        return AddressSelectionViewModel(
            addressRepository = scope.get<AddressRepository>(),
            userProvider = scope.get<UserProvider>(),
            navigationArgs = navigationArgs,
            eventBus = scope.get<EventBus>(),
            analyticsTracker = scope.get(),
            errorReporter = scope.get(),
        )
    }
}
