/*
 * Koin factory that builds a PatientSelectionViewModel from four dependencies taken from the scope
 * and a MedicationTransferState passed in by the caller.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.transfermedication.patient.PatientSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PatientSelectionViewModelDefinition: Function2<Scope, ParametersHolder, PatientSelectionViewModel> =
    { scope, (state: MedicationTransferState) ->
        PatientSelectionViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            state,
        )
    }
