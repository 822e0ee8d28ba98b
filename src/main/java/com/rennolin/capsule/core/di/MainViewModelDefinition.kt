/*
 * Koin factory that builds a MainViewModel, taking all eleven constructor dependencies from the
 * scope and ignoring passed parameters.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MainViewModelDefinition: Function2<Scope, ParametersHolder, MainViewModel> =
    { scope, _ ->
        MainViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
