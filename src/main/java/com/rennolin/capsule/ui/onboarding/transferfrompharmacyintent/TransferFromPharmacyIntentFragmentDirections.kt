/*
 * Defines the two navigation actions that leave this screen, and each one passes the onboarding
 * flow state as its only argument. Callers use the companion factories, which return private data
 * classes typed as NavDirections, so only the action id and the argument Bundle are seen outside.
 * Each action builds its Bundle with the same key and the same Parcelable-then-Serializable rule
 * that TransferFromPharmacyIntentFragmentArgs.toBundle uses.
 */
package com.rennolin.capsule.ui.onboarding.transferfrompharmacyintent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

/**
 * The private constructor means the class is never created; it only groups the companion factory
 * functions.
 */
class TransferFromPharmacyIntentFragmentDirections private constructor() {
    private data class
            /**
             * As a data class, two actions that hold equal states compare equal.
             */
            ActionTransferFromPharmacyIntentToTransferFromDoctorIntent(val onboardingFlowState: OnboardingFlowState) : NavDirections {
        // The getter builds a new Bundle on every read, so a caller that changes the Bundle does
        // not affect the action.
        override val arguments: Bundle get() {
            val result = Bundle()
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

        // Resolves to the graph action id that the navigation controller uses to find the
        // destination.
        override val actionId: Int get() = R.id.action_TransferFromPharmacyIntent_to_TransferFromDoctorIntent
    }

    private data class
            ActionTransferFromPharmacyIntentToOnboardingPharmacySearchFragment(val onboardingFlowState: OnboardingFlowState) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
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

        override val actionId: Int get() = R.id.action_TransferFromPharmacyIntent_to_OnboardingPharmacySearchFragment
    }

    companion object {
        /**
         * Each factory only wraps the given state; the type check for the Bundle happens later,
         * when arguments is read.
         */
        fun actionTransferFromPharmacyIntentToTransferFromDoctorIntent(onboardingFlowState: OnboardingFlowState): NavDirections =
                ActionTransferFromPharmacyIntentToTransferFromDoctorIntent(onboardingFlowState)

        fun
                actionTransferFromPharmacyIntentToOnboardingPharmacySearchFragment(onboardingFlowState: OnboardingFlowState):
                NavDirections = ActionTransferFromPharmacyIntentToOnboardingPharmacySearchFragment(onboardingFlowState)
    }
}
