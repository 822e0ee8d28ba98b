/*
 * Finishes the onboarding medication search step. When next is pressed, it checks the input and
 * records an analytics event with the chosen medications. It then sends a navigation action to
 * account creation, carrying a copy of the flow state updated with the selected and controlled
 * medications. The base class receives the same onboardingFlowState, along with the repository,
 * tracker, reporter, zip code use case and debounce interval.
 */
package com.rennolin.capsule.ui.onboarding.medicationsearch

import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.transfermedication.medication.BaseMedicationSearchViewModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.SubmitOnboardingMedicationAnalyticsEvent
import com.module.api.data.MedicationRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchZipCodeUseCase

class OnboardingMedicationSearchViewModel(
    private val onboardingFlowState: OnboardingFlowState,
    medicationRepository: MedicationRepository,
    analyticsTracker: AnalyticsTracker,
    errorReporter: ErrorReporter,
    fetchZipCodeUseCase: FetchZipCodeUseCase,
    debounceInterval: Long = BaseMedicationSearchViewModel.DEBOUNCE_INTERVAL
) :
    BaseMedicationSearchViewModel(onboardingFlowState, medicationRepository, analyticsTracker,
        errorReporter, fetchZipCodeUseCase, debounceInterval) {

    override fun nextClicked() {
        // If validation fails, nothing is tracked and no navigation is sent.
        if (!validateInput()) return
        // The selected list is read once, so the analytics event and the navigated state carry the
        // same list. The controlled medications are read later, inside the coroutine, from
        // whatever viewState holds at that moment.
        val selectedMedications = viewState.value.selectedMedications
        analyticsTracker.trackEvent(SubmitOnboardingMedicationAnalyticsEvent(selectedMedications))
        // The navigation send runs in a coroutine in viewModelScope, so it is tied to this
        // ViewModel's lifetime. The errorReporter is passed to safeLaunch.
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(OnboardingMedicationSearchFragmentDirections
                .actionOnboardingMedicationSearchFragmentToCreateAccountFragment(
                    onboardingFlowState.copy(
                        selectedMedications = selectedMedications,
                        controlledMedications = viewState.value.controlledMedications
                    )))
        }
    }
}
