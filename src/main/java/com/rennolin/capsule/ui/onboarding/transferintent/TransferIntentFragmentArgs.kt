/*
 * Carries the one required navigation argument of the transfer intent screen, an
 * OnboardingFlowState, and moves it into and out of a Bundle or a SavedStateHandle under the key
 * "onboarding_flow_state". Each writer checks at runtime which interface the class implements and
 * stores it as Parcelable or else as Serializable. Each reader accepts either form and casts it
 * back. Both readers throw IllegalArgumentException when the key is absent or holds null, and all
 * four methods throw UnsupportedOperationException when the type implements neither interface.
 */
package com.rennolin.capsule.ui.onboarding.transferintent

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState

import java.io.Serializable

data class TransferIntentFragmentArgs(
    public val onboardingFlowState: OnboardingFlowState
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is always written
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            result.putParcelable("onboarding_flow_state",
                    this.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            result.putSerializable("onboarding_flow_state",
                    this.onboardingFlowState as Serializable)
        } else {
            throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same branch order and key as toBundle, so a handle built here can be read back
     * by fromSavedStateHandle.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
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

    public companion object {
        @JvmStatic
        @JvmName("fromBundle")
        public fun fromBundle(bundle: Bundle): TransferIntentFragmentArgs {
            // The class loader is set before reading so that a Parcelable value of an app class
            // can be unmarshalled from the bundle.
            bundle.setClassLoader(TransferIntentFragmentArgs::class.java.classLoader)
            val __onboardingFlowState : OnboardingFlowState?
            if (bundle.containsKey("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    // The untyped get is cast to the nullable type so that a stored null passes
                    // the cast and is reported by the check below, while a value of another type
                    // fails with ClassCastException.
                    __onboardingFlowState =
                            bundle.get("onboarding_flow_state") as OnboardingFlowState?
                    if (__onboardingFlowState == null) {
                        throw IllegalArgumentException(
                            """Argument "onboarding_flow_state" is marked as non-null but was passed a null value."""
                        )
                    }
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is reported separately from a key that is present but holds null,
                // because this argument has no default to fall back on.
                throw IllegalArgumentException(
                    """Required argument "onboarding_flow_state" is missing and does not have an android:defaultValue"""
                )
            }
            // The null check above lets the compiler treat the value as non-null here, so the
            // constructor receives a non-null OnboardingFlowState.
            return TransferIntentFragmentArgs(__onboardingFlowState)
        }

        @JvmStatic
        @JvmName("fromSavedStateHandle")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TransferIntentFragmentArgs {
            val __onboardingFlowState : OnboardingFlowState?
            if (savedStateHandle.contains("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    // The indexed get returns the stored object as it is, and the nullable cast
                    // again leaves the null case to the explicit check.
                    __onboardingFlowState =
                            savedStateHandle["onboarding_flow_state"] as OnboardingFlowState?
                    if (__onboardingFlowState == null) {
                        throw IllegalArgumentException(
                            """Argument "onboarding_flow_state" is marked as non-null but was passed a null value"""
                        )
                    }
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                    """Required argument "onboarding_flow_state" is missing and does not have an android:defaultValue"""
                )
            }
            return TransferIntentFragmentArgs(__onboardingFlowState)
        }
    }
}
