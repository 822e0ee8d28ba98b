/*
 * Creates the onboarding confirmation view model from the onboarding flow state passed by the
 * caller, plus a tracker and an error reporter resolved from the Koin scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.confirmation.OnboardingConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnboardingConfirmationViewModelFactory :
    (Scope, ParametersHolder) -> OnboardingConfirmationViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): OnboardingConfirmationViewModel =
        OnboardingConfirmationViewModel(
            onboardingFlowState = parameters.elementAt<OnboardingFlowState>(0, OnboardingFlowState::class),
            analyticsTracker = scope.get(),
            errorReporter = scope.get(),
        )
}
