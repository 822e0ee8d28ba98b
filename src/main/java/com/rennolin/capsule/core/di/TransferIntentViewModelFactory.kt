/*
 * Creates the transfer intent view model, taking the onboarding flow state from the caller and an
 * error reporter and analytics tracker from the Koin scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.transferintent.TransferIntentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransferIntentViewModelFactory :
    (Scope, ParametersHolder) -> TransferIntentViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TransferIntentViewModel =
        TransferIntentViewModel(
            onboardingFlowState = parameters.elementAt<OnboardingFlowState>(0, OnboardingFlowState::class),
            errorReporter = scope.get(),
            analyticsTracker = scope.get(),
        )
}
