/*
 * Koin factory that builds a PharmacySearchViewModel from a caller-passed MedicationTransferState,
 * six positional scope dependencies and a named locationHelper.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.transfermedication.pharmacy.PharmacySearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PharmacySearchViewModelDefinition: Function2<Scope, ParametersHolder, PharmacySearchViewModel> =
    { scope, (state: MedicationTransferState) ->
        PharmacySearchViewModel(
            state,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            // the Long parameter before this one keeps its default value
            locationHelper = scope.get(),
        )
    }
