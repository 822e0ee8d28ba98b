/*
 * Builds the navigation action from doctor search to medication search and packs the flow state
 * into the action's arguments under "onboarding_flow_state". It uses the same
 * Parcelable-then-Serializable check as the args class. The action type is private, so callers get
 * it only through the companion factory as a plain NavDirections. The private constructor prevents
 * instances of the outer holder.
 */
package com.rennolin.capsule.ui.onboarding.doctorsearch

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState

import java.io.Serializable

class OnboardingDoctorSearchFragmentDirections private constructor() {
  private data class ActionOnboardingDoctorSearchFragmentToOnboardingMedicationSearchFragment(
    val onboardingFlowState: OnboardingFlowState,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_OnboardingDoctorSearchFragment_to_OnboardingMedicationSearchFragment

    /**
     * The getter builds a new Bundle on each access instead of caching one. If the state type is
     * neither Parcelable nor Serializable, the exception surfaces here, when navigation reads the
     * arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          result.putParcelable("onboarding_flow_state", this.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          result.putSerializable("onboarding_flow_state", this.onboardingFlowState as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionOnboardingDoctorSearchFragmentToOnboardingMedicationSearchFragment(
      onboardingFlowState: OnboardingFlowState,
    ): NavDirections =
        ActionOnboardingDoctorSearchFragmentToOnboardingMedicationSearchFragment(onboardingFlowState)
  }
}
