/*
 * Builds the onboarding marketing carousel view model from three scope dependencies (analytics
 * tracker, resources and error reporter) and takes no injection parameters.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.marketingcarousel.OnboardingMarketingCarouselViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnboardingMarketingCarouselViewModelFactory :
    (Scope, ParametersHolder) -> OnboardingMarketingCarouselViewModel {
    /**
     * Koin throws here if any of the three types cannot be resolved from this scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): OnboardingMarketingCarouselViewModel =
        OnboardingMarketingCarouselViewModel(
            analyticsTracker = scope.get(),
            resources = scope.get(),
            errorReporter = scope.get(),
        )
}
