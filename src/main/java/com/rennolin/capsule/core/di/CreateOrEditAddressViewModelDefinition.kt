/*
 * Builds a CreateOrEditAddressViewModel for Koin from caller-supplied AddressNavigationArgs and
 * scope-resolved repositories, trackers, event bus and error reporter.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.createaddress.CreateOrEditAddressViewModel
import org.koin.core.definition.Definition

internal val CreateOrEditAddressViewModelDefinition: Definition<CreateOrEditAddressViewModel> = { (navigationArgs: AddressNavigationArgs) ->
    CreateOrEditAddressViewModel(
        addressRepository = get(),
        userProvider = get(),
        checkoutAnalyticsTracker = get(),
        navigationArgs = navigationArgs,
        eventBus = get(),
        analyticsTracker = get(),
        errorReporter = get(),
        onboardingRepository = get(),
    )
}
