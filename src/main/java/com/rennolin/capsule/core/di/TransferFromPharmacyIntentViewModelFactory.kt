/*
 * Creates the transfer-from-pharmacy intent view model the same way as its doctor counterpart: the
 * flow state comes from the caller's parameters and the error reporter from the Koin scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.transferfrompharmacyintent.TransferFromPharmacyIntentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransferFromPharmacyIntentViewModelFactory :
    (Scope, ParametersHolder) -> TransferFromPharmacyIntentViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TransferFromPharmacyIntentViewModel =
        TransferFromPharmacyIntentViewModel(
            onboardingFlowState = parameters.elementAt<OnboardingFlowState>(0, OnboardingFlowState::class),
            errorReporter = scope.get(),
        )
}
