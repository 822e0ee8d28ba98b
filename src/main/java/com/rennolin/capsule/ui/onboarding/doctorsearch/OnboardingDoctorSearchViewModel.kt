/*
 * Specializes the shared doctor search view model for onboarding. Once a doctor is confirmed, it
 * sends the medication-search action through the inherited navigation channel. That action carries
 * a copy of the flow state with the chosen doctor set.
 */
package com.rennolin.capsule.ui.onboarding.doctorsearch

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.transfermedication.doctor.BaseDoctorSearchViewModel
import com.module.api.data.report.ErrorReporter
import com.module.core.models.DoctorData

class OnboardingDoctorSearchViewModel(
  private val onboardingFlowState: OnboardingFlowState,
  errorReporter: ErrorReporter,
) : BaseDoctorSearchViewModel(onboardingFlowState, errorReporter) {
  /**
   * This is a suspend function because send may suspend, so it must be called from a coroutine.
   */
  override suspend fun navigateDoctorDataConfirmed(selectedDoctor: DoctorData) {
    navigation.send(OnboardingDoctorSearchFragmentDirections
        .actionOnboardingDoctorSearchFragmentToOnboardingMedicationSearchFragment(
            onboardingFlowState.copy(
                selectedDoctor = selectedDoctor,
            )
        ))
  }
}
