/*
 * Builds an OnboardingMedicationSearchViewModel for the OnboardingFlowState passed by the caller.
 * Its medication repository, tracker, error reporter and zip code use case come from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.medicationsearch.OnboardingMedicationSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OnboardingMedicationSearchViewModelDefinition :
    Function2<Scope, ParametersHolder, OnboardingMedicationSearchViewModel> {
    /**
     * Only index 0 of the parameters is read. The flow state must be there, and any later
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingMedicationSearchViewModel =
        OnboardingMedicationSearchViewModel(
            onboardingFlowState = parameters.elementAt<OnboardingFlowState>(0, OnboardingFlowState::class),
            medicationRepository = scope.get(),
            analyticsTracker = scope.get(),
            errorReporter = scope.get(),
            fetchZipCodeUseCase = scope.get(),
        )
}
