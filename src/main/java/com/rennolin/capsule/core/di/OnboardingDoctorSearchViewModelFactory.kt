/*
 * Creates the onboarding doctor search view model from two inputs: the flow state passed by the
 * caller and an error reporter resolved from the Koin scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.doctorsearch.OnboardingDoctorSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnboardingDoctorSearchViewModelFactory :
    (Scope, ParametersHolder) -> OnboardingDoctorSearchViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): OnboardingDoctorSearchViewModel =
        OnboardingDoctorSearchViewModel(
            onboardingFlowState = parameters.elementAt<OnboardingFlowState>(0, OnboardingFlowState::class),
            errorReporter = scope.get(),
        )
}
