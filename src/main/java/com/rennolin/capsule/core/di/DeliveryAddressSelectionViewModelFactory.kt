/*
 * Creates a delivery address selection view model from the Koin scope that requests it, looking up
 * each service by its constructor parameter type and keeping no state, so every call returns a new
 * instance.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.checkout.deliveryaddress.DeliveryAddressSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveryAddressSelectionViewModelFactory :
    (Scope, ParametersHolder) -> DeliveryAddressSelectionViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DeliveryAddressSelectionViewModel =
        DeliveryAddressSelectionViewModel(
            addressRepository = scope.get(),
            userProvider = scope.get(),
            navigationArgs = parameters.elementAt<AddressNavigationArgs>(0, AddressNavigationArgs::class),
            eventBus = scope.get(),
            cartRepository = scope.get(),
            analyticsTracker = scope.get(),
            errorReporter = scope.get(),
        )
}
