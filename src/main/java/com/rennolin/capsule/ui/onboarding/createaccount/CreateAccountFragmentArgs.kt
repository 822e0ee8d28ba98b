/*
 * Packs and unpacks the one required argument of the create-account screen, an
 * OnboardingFlowState, to and from a Bundle or a SavedStateHandle under the key
 * "onboarding_flow_state". Writing checks the class of OnboardingFlowState at run time and stores
 * it as Parcelable or else as Serializable. Reading accepts either form. Both directions throw
 * UnsupportedOperationException when the type is neither. Reading also throws
 * IllegalArgumentException when the key is absent or holds null, so a Bundle made by toBundle is
 * what fromBundle expects.
 */
package com.rennolin.capsule.ui.onboarding.createaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CreateAccountFragmentArgs(
    val onboardingFlowState: OnboardingFlowState
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            bundle.putParcelable("onboarding_flow_state", this.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            bundle.putSerializable("onboarding_flow_state", this.onboardingFlowState as Serializable)
        } else {
            throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    /**
     * Uses the same key and the same type choice as toBundle, so fromSavedStateHandle can read
     * back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            result.set("onboarding_flow_state", this.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            result.set("onboarding_flow_state", this.onboardingFlowState as Serializable)
        } else {
            throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
            // The bundle's class loader is set to this app's loader so that, on unparcelling, the
            // bundle can find the app's OnboardingFlowState class.
            bundle.classLoader = CreateAccountFragmentArgs::class.java.classLoader
            val onboardingFlowState: OnboardingFlowState?
            if (bundle.containsKey("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) || Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    // bundle.get returns whichever form was stored, and the nullable cast covers
                    // both. A value of some other type fails here with ClassCastException.
                    onboardingFlowState = bundle.get("onboarding_flow_state") as OnboardingFlowState?
                    if (onboardingFlowState == null) {
                        throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is an error because this argument has no default value.
                throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
            }
            return CreateAccountFragmentArgs(onboardingFlowState)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateAccountFragmentArgs {
            val onboardingFlowState: OnboardingFlowState?
            if (savedStateHandle.contains("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    // The generic get takes the stored object directly, with no Parcelable or
                    // Serializable conversion needed on this path.
                    onboardingFlowState = savedStateHandle.get<OnboardingFlowState>("onboarding_flow_state")
                    if (onboardingFlowState == null) {
                        throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
            }
            return CreateAccountFragmentArgs(onboardingFlowState)
        }
    }
}
