/*
 * Builds an EarlyAccessViewModel for the zip code given by the caller, with its other dependencies
 * resolved from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess.EarlyAccessViewModel
import com.module.api.data.OnboardingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EarlyAccessViewModelDefinition : Function2<Scope, ParametersHolder, EarlyAccessViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EarlyAccessViewModel {
        // The zip code is the first request parameter and must be a String. Any string, even an
        // empty one, is passed on as-is.
        val zipCode = parameters.elementAt<String>(0, String::class)
        return EarlyAccessViewModel(
            onboardingRepository = scope.get<OnboardingRepository>(),
            zipCode = zipCode,
            analyticsTracker = scope.get(),
            errorReporter = scope.get(),
            resources = scope.get(),
        )
    }
}
