/*
 * Builds an EligibilityCheckViewModel from the OnboardingFlowState the caller passes, plus a
 * repository, tracker, error reporter and preferences from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.eligibility.EligibilityCheckViewModel
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.OnboardingRepository
import com.module.api.data.report.ErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EligibilityCheckViewModelDefinition :
    Function2<Scope, ParametersHolder, EligibilityCheckViewModel> {
    /**
     * The flow state is read from index 0, so requests must supply it first. The typed get calls
     * only restate the types the constructor already fixes. Preferences is resolved by inference
     * alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EligibilityCheckViewModel =
        EligibilityCheckViewModel(
            onboardingFlowState = parameters.elementAt<OnboardingFlowState>(0, OnboardingFlowState::class),
            onboardingRepository = scope.get<OnboardingRepository>(),
            analyticsTracker = scope.get<AnalyticsTracker>(),
            errorReporter = scope.get<ErrorReporter>(),
            preferences = scope.get(),
        )
}
