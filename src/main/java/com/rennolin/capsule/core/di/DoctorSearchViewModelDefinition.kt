/*
 * Koin factory that builds a DoctorSearchViewModel from a MedicationTransferState the caller
 * passes in and one dependency taken from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.transfermedication.doctor.DoctorSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The destructured parameter reads the first passed value, so creation fails if the caller
 * supplies no state.
 */
internal val DoctorSearchViewModelDefinition: Function2<Scope, ParametersHolder, DoctorSearchViewModel> =
    { scope, (state: MedicationTransferState) ->
        DoctorSearchViewModel(
            state,
            scope.get(),
        )
    }
