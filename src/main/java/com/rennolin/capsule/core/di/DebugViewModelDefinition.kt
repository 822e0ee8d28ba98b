/*
 * Koin factory that builds a DebugViewModel from two dependencies taken from the scope and ignores
 * any passed parameters.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.debug.DebugViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DebugViewModelDefinition: Function2<Scope, ParametersHolder, DebugViewModel> = { scope, _ ->
    DebugViewModel(
        scope.get(),
        scope.get(),
    )
}
