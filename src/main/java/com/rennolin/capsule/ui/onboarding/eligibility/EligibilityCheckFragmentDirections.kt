/*
 * Builds the three navigation actions that leave the eligibility check screen: early access with a
 * zip code, email collection with the onboarding flow state, and the login graph with no
 * arguments. Callers can get them only through the companion factories, because the action classes
 * are private and the outer class has a private constructor.
 */
package com.rennolin.capsule.ui.onboarding.eligibility

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

class EligibilityCheckFragmentDirections private constructor() {
  private data class NavigateToEarlyAccess(
    val zipCode: String
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_early_access

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The zip code is stored unchanged under "zip_code", and its format is not checked here.
        result.putString("zip_code", this.zipCode)
        return result
      }
  }

  private data class NavigateToEmailCollection(
    val onboardingFlowState: OnboardingFlowState
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_email_collection

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same key and the same Parcelable-first choice as
        // EligibilityCheckFragmentArgs, so the state travels in the form that class encodes and
        // decodes.
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          result.putParcelable("onboarding_flow_state", this.onboardingFlowState as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          result.putSerializable("onboarding_flow_state", this.onboardingFlowState as
              Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun navigateToEarlyAccess(zipCode: String): NavDirections = NavigateToEarlyAccess(zipCode)

    fun navigateToEmailCollection(onboardingFlowState: OnboardingFlowState): NavDirections =
        NavigateToEmailCollection(onboardingFlowState)

    /**
     * Navigates by action id alone and carries an empty argument bundle.
     */
    fun actionEligibilityCheckFragmentToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_EligibilityCheckFragment_to_login_navigation)
  }
}
