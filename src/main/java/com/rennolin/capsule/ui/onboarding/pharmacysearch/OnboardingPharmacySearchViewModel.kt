/*
 * Runs the onboarding pharmacy search step by reusing BasePharmacySearchViewModel, passing the
 * onboarding flow state as its medication transfer state. The one change it makes is where the
 * user goes after confirming a pharmacy. Every constructor argument goes straight to the base
 * class, and debounceInterval defaults to the base class constant. On confirmation, the override
 * copies the flow state with the chosen pharmacy and sends the medication search action through
 * the inherited navigation.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch

import android.content.res.Resources
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.transfermedication.pharmacy.BasePharmacySearchViewModel
import com.rennolin.capsule.ui.transfermedication.pharmacy.PharmacySearchUseCase
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchPlacePhotoUseCase
import com.module.api.data.usecase.FetchZipCodeUseCase
import com.module.api.data.utils.location.LocationHelper
import com.module.core.models.PharmacySearchResult

class OnboardingPharmacySearchViewModel(
    val onboardingFlowState: OnboardingFlowState,
    analyticsTracker: AnalyticsTracker,
    errorReporter: ErrorReporter,
    resources: Resources,
    pharmacySearchUseCase: PharmacySearchUseCase,
    fetchZipCodeUseCase: FetchZipCodeUseCase,
    fetchPlacePhotoUseCase: FetchPlacePhotoUseCase,
    debounceInterval: Long = BasePharmacySearchViewModel.DEBOUNCE_INTERVAL,
    locationHelper: LocationHelper
) : BasePharmacySearchViewModel(
    medicationTransferState = onboardingFlowState,
    analyticsTracker = analyticsTracker,
    errorReporter = errorReporter,
    resources = resources,
    pharmacySearchUseCase = pharmacySearchUseCase,
    fetchZipCodeUseCase = fetchZipCodeUseCase,
    fetchPlacePhotoUseCase = fetchPlacePhotoUseCase,
    debounceInterval = debounceInterval,
    locationHelper = locationHelper
) {
    /**
     * Only the sent copy carries selectedPharmacy. The onboardingFlowState held here keeps its
     * earlier value after navigating, so a second confirmation sends a fresh copy built from that
     * same state.
     */
    override suspend fun navigateOnPharmacyConfirmed(selectedPharmacy: PharmacySearchResult) {
        navigation.send(
            OnboardingPharmacySearchFragmentDirections
                .actionOnboardingPharmacySearchFragmentToOnboardingMedicationSearchFragment(onboardingFlowState.copy(selectedPharmacy = selectedPharmacy))
        )
    }
}
