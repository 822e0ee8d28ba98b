/*
 * Builds a YourAccountViewModel for Koin, passing one scope-resolved dependency positionally and
 * taking no injection parameters.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.accountinfo.YourAccountViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val YourAccountViewModelDefinition: Scope.(ParametersHolder) -> YourAccountViewModel = {
    YourAccountViewModel(get())
}
