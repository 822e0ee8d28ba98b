/*
 * Koin factory that builds a MedicationSearchViewModel from a caller-passed
 * MedicationTransferState, followed by six dependencies taken from the scope in constructor order.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.transfermedication.medication.MedicationSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MedicationSearchViewModelDefinition: Function2<Scope, ParametersHolder, MedicationSearchViewModel> =
    { scope, (state: MedicationTransferState) ->
        MedicationSearchViewModel(
            state,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
