/*
 * Creates an email collection view model, taking the onboarding flow state from the caller's first
 * injection parameter and the repository, resources, tracker and reporter from the Koin scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.emailcollection.EmailCollectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmailCollectionViewModelFactory :
    (Scope, ParametersHolder) -> EmailCollectionViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): EmailCollectionViewModel =
        EmailCollectionViewModel(
            onboardingRepository = scope.get(),
            onboardingFlowState = parameters.elementAt<OnboardingFlowState>(0, OnboardingFlowState::class),
            resources = scope.get(),
            analyticsTracker = scope.get(),
            errorReporter = scope.get(),
        )
}
