/*
 * Builds an OnboardingPharmacySearchViewModel from the caller's OnboardingFlowState and
 * scope-resolved search, zip code, place photo and location helpers.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.pharmacysearch.OnboardingPharmacySearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OnboardingPharmacySearchViewModelDefinition :
    Function2<Scope, ParametersHolder, OnboardingPharmacySearchViewModel> {
    /**
     * Every untyped get resolves the type of the named constructor parameter it fills. A missing
     * binding for any of them makes creation fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingPharmacySearchViewModel =
        OnboardingPharmacySearchViewModel(
            onboardingFlowState = parameters.elementAt<OnboardingFlowState>(0, OnboardingFlowState::class),
            analyticsTracker = scope.get(),
            errorReporter = scope.get(),
            resources = scope.get(),
            pharmacySearchUseCase = scope.get(),
            fetchZipCodeUseCase = scope.get(),
            fetchPlacePhotoUseCase = scope.get(),
            locationHelper = scope.get(),
        )
}
