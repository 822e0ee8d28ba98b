/*
 * Builds the two navigation actions that leave the transfer-from-doctor intent screen. Each action
 * packs the onboarding flow state into its arguments Bundle under "onboarding_flow_state", the key
 * that TransferFromDoctorIntentFragmentArgs.fromBundle reads. The action classes are private, so
 * callers reach them only through the companion factories, which return plain NavDirections. The
 * private constructor stops the outer class from being created, so it serves only to group the
 * actions.
 */
package com.rennolin.capsule.ui.onboarding.transferfromdoctorintent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

class TransferFromDoctorIntentFragmentDirections private constructor() {
    private data class ActionTransferFromDoctorIntentToCreateAccountFragment(
        val onboardingFlowState: OnboardingFlowState
    ) : NavDirections {
        /**
         * The NavController looks up this resource id in the navigation graph to find the
         * CreateAccountFragment destination.
         */
        override val actionId: Int = R.id.action_TransferFromDoctorIntent_to_CreateAccountFragment

        /**
         * The getter runs on each access, so every read returns a new Bundle. It chooses
         * Parcelable or Serializable the same way TransferFromDoctorIntentFragmentArgs.toBundle
         * does.
         */
        override val arguments: Bundle
            /**
             * Silences the compiler's warning that the cast may never succeed. The
             * isAssignableFrom check guards the cast at runtime.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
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

    private data class ActionTransferFromDoctorIntentToOnboardingDoctorSearchFragment(
        val onboardingFlowState: OnboardingFlowState
    ) : NavDirections {
        /**
         * The NavController looks up this id to route to the doctor search screen. The arguments
         * Bundle is built the same way as in the account creation action.
         */
        override val actionId: Int =
            R.id.action_TransferFromDoctorIntent_to_OnboardingDoctorSearchFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
        /**
         * Both factories pass through the state the caller has already adjusted. They do not
         * change any field of it.
         */
        fun actionTransferFromDoctorIntentToCreateAccountFragment(onboardingFlowState: OnboardingFlowState):
                NavDirections =
            ActionTransferFromDoctorIntentToCreateAccountFragment(onboardingFlowState)

        fun actionTransferFromDoctorIntentToOnboardingDoctorSearchFragment(onboardingFlowState: OnboardingFlowState):
                NavDirections =
            ActionTransferFromDoctorIntentToOnboardingDoctorSearchFragment(onboardingFlowState)
    }
}
