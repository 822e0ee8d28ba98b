/*
 * Creates the transfer-from-doctor intent view model by pairing the onboarding flow state that the
 * caller passes with an error reporter fetched from the Koin scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.transferfromdoctorintent.TransferFromDoctorIntentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransferFromDoctorIntentViewModelFactory :
    (Scope, ParametersHolder) -> TransferFromDoctorIntentViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TransferFromDoctorIntentViewModel =
        TransferFromDoctorIntentViewModel(
            onboardingFlowState = parameters.elementAt<OnboardingFlowState>(0, OnboardingFlowState::class),
            errorReporter = scope.get(),
        )
}
