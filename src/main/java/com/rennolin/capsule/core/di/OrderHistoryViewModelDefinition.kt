/*
 * Koin factory that builds an OrderHistoryViewModel from five dependencies taken from the scope,
 * ignoring passed parameters.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.orderhistory.OrderHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OrderHistoryViewModelDefinition: Function2<Scope, ParametersHolder, OrderHistoryViewModel> =
    { scope, _ ->
        OrderHistoryViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
