/*
 * Builds a StartupViewModel for Koin with no injection parameters, resolving seven dependencies
 * from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.startup.StartupViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Being private, this definition can be referenced only from within this file.
 */
private val startupViewModelDefinition: Scope.(ParametersHolder) -> StartupViewModel = {
    StartupViewModel(
        loginRepository = get(),
        featureFlagProvider = get(),
        analyticsTracker = get(),
        performanceMonitor = get(),
        pingRepository = get(),
        loginUseCase = get(),
        errorReporter = get()
    )
}
