/*
 * Carries the one required onboarding flow state argument for this screen, moving it into and out
 * of a Bundle or a SavedStateHandle under the key "onboarding_flow_state". The two writers store
 * it as Parcelable if the type implements that, else as Serializable, and throw otherwise. The two
 * readers accept a stored value only when the type is one of those two. They then reject a missing
 * key or a null value with IllegalArgumentException, so a built instance always holds a non-null
 * state.
 */
package com.rennolin.capsule.ui.onboarding.transferfrompharmacyintent

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

data class TransferFromPharmacyIntentFragmentArgs(
    val onboardingFlowState: OnboardingFlowState,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime value, so every instance takes
        // the same branch; if the type implemented both interfaces, Parcelable would win.
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            result.putParcelable("onboarding_flow_state", this.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            result.putSerializable("onboarding_flow_state", this.onboardingFlowState as
                    Serializable)
        } else {
            // Reached only when OnboardingFlowState implements neither interface, so the failure
            // shows up on the first write rather than on the receiving side.
            throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same branch order as toBundle, but the value goes into a SavedStateHandle, for example to
     * hand the argument to a ViewModel.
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
        fun fromBundle(bundle: Bundle): TransferFromPharmacyIntentFragmentArgs {
            // Setting the class loader before any read lets the Bundle rebuild the app's own
            // parceled classes when it unparcels the stored value.
            bundle.classLoader = TransferFromPharmacyIntentFragmentArgs::class.java.classLoader
            val __onboardingFlowState : OnboardingFlowState?
            if (bundle.containsKey("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    // bundle.get returns an untyped value, and the nullable cast lets a stored
                    // null pass here so that the explicit check below can report it.
                    __onboardingFlowState = bundle.get("onboarding_flow_state") as
                            OnboardingFlowState?
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the constructor needs
                // a non-null state.
                if (__onboardingFlowState == null) {
                    throw IllegalArgumentException(
                            "Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value declared, a missing key is an error rather than a
                // fallback.
                throw IllegalArgumentException(
                        "Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
            }
            return TransferFromPharmacyIntentFragmentArgs(__onboardingFlowState)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, such as one built by toSavedStateHandle;
         * there is no class loader step on this path.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TransferFromPharmacyIntentFragmentArgs {
            val __onboardingFlowState : OnboardingFlowState?
            if (savedStateHandle.contains("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    __onboardingFlowState =
                            savedStateHandle.get<OnboardingFlowState?>("onboarding_flow_state")
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__onboardingFlowState == null) {
                    throw IllegalArgumentException(
                            "Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
            }
            return TransferFromPharmacyIntentFragmentArgs(__onboardingFlowState)
        }
    }
}
