/*
 * Carries the onboarding flow state as a navigation argument. It writes the state into a Bundle or
 * a SavedStateHandle under the key "onboarding_flow_state", and reads it back from either one.
 * Writers store it as a Parcelable first, or as a Serializable second, depending on the class of
 * OnboardingFlowState, and throw if neither fits. Readers need the key to be present and its value
 * to be non-null, and otherwise throw IllegalArgumentException. Writers and readers must use the
 * same key string, or the round trip fails with a missing-argument error.
 */
package com.rennolin.capsule.ui.onboarding.transferfromdoctorintent

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

data class TransferFromDoctorIntentFragmentArgs(
    val onboardingFlowState: OnboardingFlowState
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // The check tests the declared class, not the instance, so every call takes the same
        // branch. If the type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            putParcelable("onboarding_flow_state", this@TransferFromDoctorIntentFragmentArgs.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            putSerializable("onboarding_flow_state", this@TransferFromDoctorIntentFragmentArgs.onboardingFlowState as Serializable)
        } else {
            throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Mirrors toBundle branch for branch. The SavedStateHandle holds the same key and value a
     * Bundle would.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            set("onboarding_flow_state", this@TransferFromDoctorIntentFragmentArgs.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            set("onboarding_flow_state", this@TransferFromDoctorIntentFragmentArgs.onboardingFlowState as Serializable)
        } else {
            throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferFromDoctorIntentFragmentArgs {
            // Sets the class loader before reading, so a stored Parcelable can be rebuilt with
            // this class's loader when get unmarshals it.
            bundle.classLoader = TransferFromDoctorIntentFragmentArgs::class.java.classLoader
            val __onboardingFlowState : OnboardingFlowState?
            if (bundle.containsKey("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    // Reads the value untyped and casts it. A value of some other type under this
                    // key fails here with ClassCastException.
                    __onboardingFlowState = bundle.get("onboarding_flow_state") as OnboardingFlowState?
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__onboardingFlowState == null) {
                    throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
            }
            // The null check above throws on null, so the value is smart-cast to non-null when the
            // args are built.
            return TransferFromDoctorIntentFragmentArgs(__onboardingFlowState)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransferFromDoctorIntentFragmentArgs {
            val __onboardingFlowState : OnboardingFlowState?
            if (savedStateHandle.contains("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    // The generic getter infers OnboardingFlowState from the variable's type.
                    // Unlike fromBundle, no class loader is set before this read.
                    __onboardingFlowState = savedStateHandle["onboarding_flow_state"]
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__onboardingFlowState == null) {
                    throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
            }
            return TransferFromDoctorIntentFragmentArgs(__onboardingFlowState)
        }
    }
}
