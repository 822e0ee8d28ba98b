/*
 * Defines the one navigation action from pharmacy search to medication search and pairs its action
 * id with the onboarding flow state to pass along. The companion factory is the only way to build
 * the action. It returns the private class typed as NavDirections, and the navigation component
 * reads actionId and arguments from it.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

class OnboardingPharmacySearchFragmentDirections private constructor() {
  private data class ActionOnboardingPharmacySearchFragmentToOnboardingMedicationSearchFragment(
    val onboardingFlowState: OnboardingFlowState
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_OnboardingPharmacySearchFragment_to_OnboardingMedicationSearchFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new bundle is built on every read of arguments. It uses the same key, and the same
        // Parcelable-then-Serializable order, as OnboardingPharmacySearchFragmentArgs.toBundle.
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
    fun actionOnboardingPharmacySearchFragmentToOnboardingMedicationSearchFragment(
      onboardingFlowState: OnboardingFlowState
    ): NavDirections =
        ActionOnboardingPharmacySearchFragmentToOnboardingMedicationSearchFragment(onboardingFlowState)
  }
}
