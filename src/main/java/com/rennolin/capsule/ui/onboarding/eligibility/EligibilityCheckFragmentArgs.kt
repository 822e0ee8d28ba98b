/*
 * Holds the one required onboarding flow state argument for the eligibility check screen and moves
 * it in and out of a Bundle or a SavedStateHandle under the key "onboarding_flow_state". The
 * writers choose Parcelable or Serializable storage from the interfaces the state class declares.
 * The readers check that the key is present and not null before they build the args. toBundle
 * writes the same key and kind of value that fromBundle reads back.
 */
package com.rennolin.capsule.ui.onboarding.eligibility

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

data class EligibilityCheckFragmentArgs(
  val onboardingFlowState: OnboardingFlowState
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not on the instance, so every call takes the same
    // branch. Parcelable is tried first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
      result.putParcelable("onboarding_flow_state", this.onboardingFlowState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
      result.putSerializable("onboarding_flow_state", this.onboardingFlowState as Serializable)
    } else {
      // This is reached only when OnboardingFlowState implements neither interface, and nothing is
      // stored in that case.
      throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same choice as toBundle, so both containers hold the state under the same key
    // and in the same form.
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
    fun fromBundle(bundle: Bundle): EligibilityCheckFragmentArgs {
      // Pointing the bundle at this class's class loader lets it unparcel the app's own
      // OnboardingFlowState type when the value is read.
      bundle.setClassLoader(EligibilityCheckFragmentArgs::class.java.classLoader)
      val __onboardingFlowState : OnboardingFlowState?
      if (bundle.containsKey("onboarding_flow_state")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) || Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          // The value is read untyped and then cast, so a value of some other type stored under
          // this key throws a ClassCastException here.
          __onboardingFlowState = bundle.get("onboarding_flow_state") as OnboardingFlowState?
        } else {
          throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // constructor always receives a non-null state.
        if (__onboardingFlowState == null) {
          throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
      }
      return EligibilityCheckFragmentArgs(__onboardingFlowState)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EligibilityCheckFragmentArgs {
      val __onboardingFlowState : OnboardingFlowState?
      if (savedStateHandle.contains("onboarding_flow_state")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) || Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          // The indexed get returns the stored value already cast to the nullable declared type,
          // and null checking follows below.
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
      return EligibilityCheckFragmentArgs(__onboardingFlowState)
    }
  }
}
