/*
 * Builds the navigation actions that lead away from the transfer-intent screen, each carrying the
 * onboarding flow state as its single argument. The companion factory functions wrap that state in
 * a private NavDirections class. Each class holds a fixed action id and builds its arguments
 * bundle, storing the state under the key "onboarding_flow_state". The bundle is rebuilt every
 * time arguments is read.
 */
package com.rennolin.capsule.ui.onboarding.transferintent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so the companion functions are the only
 * way to use this class.
 */
class TransferIntentFragmentDirections private constructor() {
  private data class NavigateToCreateAccount(
    public val onboardingFlowState: OnboardingFlowState
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_create_account

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the instance. Parcelable is tried first, so a
        // type that implements both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          result.putParcelable("onboarding_flow_state", this.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          result.putSerializable("onboarding_flow_state", this.onboardingFlowState as Serializable)
        } else {
          // The exception is thrown only when arguments is read, not when the factory builds the
          // directions object. A bad state type therefore fails at navigation time.
          throw UnsupportedOperationException(OnboardingFlowState::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its argument exactly as NavigateToCreateAccount does; only the action id differs.
   */
  private data class ActionTransferIntentFragmentToTransferFromPharmacyIntent(
    public val onboardingFlowState: OnboardingFlowState
  ) : NavDirections {
    public override val actionId: Int = R.id.action_TransferIntentFragment_to_TransferFromPharmacyIntent

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          result.putParcelable("onboarding_flow_state", this.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          result.putSerializable("onboarding_flow_state", this.onboardingFlowState as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingFlowState::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Callers get only the NavDirections interface, since the concrete classes are private.
     */
    public fun navigateToCreateAccount(onboardingFlowState: OnboardingFlowState): NavDirections =
        NavigateToCreateAccount(onboardingFlowState)

    public
        fun actionTransferIntentFragmentToTransferFromPharmacyIntent(onboardingFlowState: OnboardingFlowState):
        NavDirections = ActionTransferIntentFragmentToTransferFromPharmacyIntent(onboardingFlowState)
  }
}
