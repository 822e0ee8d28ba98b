/*
 * Koin factory that builds a TransferSubmittedViewModel from a caller-passed
 * MedicationTransferState and three dependencies taken from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.transfermedication.submitted.TransferSubmittedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TransferSubmittedViewModelDefinition: Function2<Scope, ParametersHolder, TransferSubmittedViewModel> =
    { scope, (state: MedicationTransferState) ->
        TransferSubmittedViewModel(
            state,
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
