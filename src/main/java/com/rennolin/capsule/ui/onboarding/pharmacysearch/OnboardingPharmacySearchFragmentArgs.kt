/*
 * Holds the one required onboarding flow state argument for the pharmacy search screen and moves
 * it between this data class, a Bundle and a SavedStateHandle, always under the key
 * "onboarding_flow_state". The two writers store it as Parcelable if the declared
 * OnboardingFlowState class implements Parcelable, otherwise as Serializable. If it is neither,
 * they throw UnsupportedOperationException. The two readers first check that the key exists, then
 * cast the stored value back. They reject a missing key or a null value with
 * IllegalArgumentException, so toBundle followed by fromBundle gives back an equal instance.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

data class OnboardingPharmacySearchFragmentArgs(
  val onboardingFlowState: OnboardingFlowState
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test looks at the declared class, not the runtime value, so every instance takes the
    // same branch. A type that implements both interfaces is stored as Parcelable.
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

  /**
   * Fills a handle with the same key and value as toBundle, for callers that read arguments from a
   * SavedStateHandle instead of a Bundle.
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
    fun fromBundle(bundle: Bundle): OnboardingPharmacySearchFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel OnboardingFlowState
      // using the loader that loaded this app's classes.
      bundle.classLoader = OnboardingPharmacySearchFragmentArgs::class.java.classLoader
      val __onboardingFlowState : OnboardingFlowState?
      if (bundle.containsKey("onboarding_flow_state")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          // The cast allows null so that the null check below can raise its own error. A stored
          // value of some other type still fails here with ClassCastException.
          __onboardingFlowState = bundle.get("onboarding_flow_state") as OnboardingFlowState?
        } else {
          throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__onboardingFlowState == null) {
          throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is an error because this argument has no default value to fall back on.
        throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
      }
      return OnboardingPharmacySearchFragmentArgs(__onboardingFlowState)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnboardingPharmacySearchFragmentArgs {
      val __onboardingFlowState : OnboardingFlowState?
      if (savedStateHandle.contains("onboarding_flow_state")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          __onboardingFlowState = savedStateHandle.get<OnboardingFlowState?>("onboarding_flow_state")
        } else {
          throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This applies the same missing-key and null rules as fromBundle, so both read paths
        // reject the same inputs.
        if (__onboardingFlowState == null) {
          throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
      }
      return OnboardingPharmacySearchFragmentArgs(__onboardingFlowState)
    }
  }
}
