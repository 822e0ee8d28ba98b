/*
 * Converts the medication search screen's single required argument, an OnboardingFlowState,
 * between a typed object and either a navigation Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write it under the "onboarding_flow_state" key, and fromBundle and
 * fromSavedStateHandle read it back from that same key, so writers and readers must agree on it.
 * Every writing path tries Parcelable first, then Serializable, and throws
 * UnsupportedOperationException if the type is neither. The readers also throw
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.rennolin.capsule.ui.onboarding.medicationsearch

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

data class OnboardingMedicationSearchFragmentArgs(
    val onboardingFlowState: OnboardingFlowState
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as a
        // Parcelable. The test looks only at the class, never at the instance, so every call takes
        // the same branch.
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
        fun fromBundle(bundle: Bundle): OnboardingMedicationSearchFragmentArgs {
            // The bundle is given this class's class loader before it is read, so it can load
            // OnboardingFlowState when it unpacks the stored value.
            bundle.classLoader = OnboardingMedicationSearchFragmentArgs::class.java.classLoader
            // A missing key and a key that maps to null fail with different messages. The missing
            // key reaches the outer else, and the null value reaches the elvis throw below.
            if (bundle.containsKey("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    // The value is cast to a nullable OnboardingFlowState, so a stored null
                    // reaches the elvis and throws. A value of some other type fails the cast with
                    // ClassCastException instead.
                    val onboardingFlowState = bundle.get("onboarding_flow_state") as OnboardingFlowState?
                        ?: throw IllegalArgumentException(
                            "Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value.")
                    return OnboardingMedicationSearchFragmentArgs(onboardingFlowState)
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OnboardingMedicationSearchFragmentArgs  {
            // This path mirrors fromBundle but sets no class loader, because the SavedStateHandle
            // holds the value directly.
            if (savedStateHandle.contains("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    val onboardingFlowState = savedStateHandle.get<OnboardingFlowState?>("onboarding_flow_state")
                        ?: throw IllegalArgumentException(
                            "Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value")
                    return OnboardingMedicationSearchFragmentArgs(onboardingFlowState)
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
