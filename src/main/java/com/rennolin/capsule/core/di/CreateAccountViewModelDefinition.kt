/*
 * Builds a CreateAccountViewModel around the shared OnboardingFlowState passed in by the caller.
 * Its repositories, session manager, tracker, resources and error reporter are all resolved from
 * the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.createaccount.CreateAccountViewModel
import com.module.api.data.report.ErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreateAccountViewModelDefinition : Function2<Scope, ParametersHolder, CreateAccountViewModel> {
    /**
     * The untyped scope.get() calls take their type from each named constructor parameter. Only
     * the flow state at index 0 has to come from the request.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateAccountViewModel =
        CreateAccountViewModel(
            onboardingFlowState = parameters.elementAt<OnboardingFlowState>(0, OnboardingFlowState::class),
            onboardingRepository = scope.get(),
            loginRepository = scope.get(),
            sessionManager = scope.get(),
            analyticsTracker = scope.get(),
            resources = scope.get(),
            errorReporter = scope.get<ErrorReporter>(),
        )
}
