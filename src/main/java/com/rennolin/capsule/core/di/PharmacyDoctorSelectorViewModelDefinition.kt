/*
 * Koin factory that builds a PharmacyDoctorSelectorViewModel from a caller-passed
 * MedicationTransferState and one dependency taken from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector.PharmacyDoctorSelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PharmacyDoctorSelectorViewModelDefinition: Function2<Scope, ParametersHolder, PharmacyDoctorSelectorViewModel> =
    { scope, (state: MedicationTransferState) ->
        PharmacyDoctorSelectorViewModel(
            state,
            scope.get(),
        )
    }
