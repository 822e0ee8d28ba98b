/*
 * Builds the navigation action that leads from the medication search screen to account creation
 * and carries the onboarding flow state with it. The companion factory is the only way to get one,
 * because the outer constructor and the action class are both private, so callers only ever see a
 * NavDirections. The arguments getter builds a new Bundle on every read. It uses the same
 * "onboarding_flow_state" key and the same Parcelable-then-Serializable order that
 * OnboardingMedicationSearchFragmentArgs.fromBundle reads.
 */
package com.rennolin.capsule.ui.onboarding.medicationsearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

class OnboardingMedicationSearchFragmentDirections private constructor() {
    /**
     * Because this is a data class, two actions built from equal flow states compare equal.
     */
    private data class ActionOnboardingMedicationSearchFragmentToCreateAccountFragment(
        val onboardingFlowState: OnboardingFlowState
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_OnboardingMedicationSearchFragment_to_CreateAccountFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    result.putParcelable("onboarding_flow_state",
                        this.onboardingFlowState as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)
                        ) {
                    result.putSerializable("onboarding_flow_state",
                        this.onboardingFlowState as Serializable)
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionOnboardingMedicationSearchFragmentToCreateAccountFragment(
            onboardingFlowState: OnboardingFlowState): NavDirections =
            ActionOnboardingMedicationSearchFragmentToCreateAccountFragment(onboardingFlowState)
    }
}
