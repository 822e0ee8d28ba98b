/*
 * Builds a MenuViewModel for Koin with no injection parameters, resolving its five dependencies
 * from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.menu.MenuViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MenuViewModelDefinition: Scope.(ParametersHolder) -> MenuViewModel = {
    MenuViewModel(
        resources = get(),
        logOutHandler = get(),
        analyticsTracker = get(),
        eventBus = get(),
        errorReporter = get()
    )
}
