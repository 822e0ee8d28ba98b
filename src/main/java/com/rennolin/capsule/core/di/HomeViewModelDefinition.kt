/*
 * Builds a HomeViewModel for Koin with no injection parameters, resolving all thirteen
 * collaborators from the scope by the type of the constructor argument each one fills.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.home.HomeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HomeViewModelDefinition: Scope.(ParametersHolder) -> HomeViewModel = {
    HomeViewModel(
        prescriptionRepository = get(),
        togglePatientSectionUseCase = get(),
        handleAccountUseCase = get(),
        cart = get(),
        analyticsTracker = get(),
        checkoutCompletedEventManager = get(),
        eventBus = get(),
        featureFlagProvider = get(),
        preferences = get(),
        navigationBus = get(),
        fetchUpcomingDeliveryUseCase = get(),
        errorReporter = get(),
        alertBannerUseCase = get(),
    )
}
