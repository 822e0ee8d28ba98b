/*
 * Builds a medical history view model by resolving its patient and medication repositories, user
 * provider, tracker and error reporter from the requesting Koin scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.allergies.MedicalHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MedicalHistoryViewModelFactory :
    (Scope, ParametersHolder) -> MedicalHistoryViewModel {
    /**
     * Parameters are ignored, so any that the caller passes have no effect.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MedicalHistoryViewModel {
        return MedicalHistoryViewModel(
            patientRepository = scope.get(),
            userProvider = scope.get(),
            medicationRepository = scope.get(),
            analyticsTracker = scope.get(),
            errorReporter = scope.get(),
        )
    }
}
