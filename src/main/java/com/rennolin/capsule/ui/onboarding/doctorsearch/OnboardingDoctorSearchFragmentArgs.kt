/*
 * Carries the onboarding flow state as the single required navigation argument and converts it to
 * and from a Bundle or SavedStateHandle under the key "onboarding_flow_state". Each conversion
 * checks at runtime whether OnboardingFlowState is Parcelable or Serializable and stores or reads
 * it that way. When it is neither, the conversion throws UnsupportedOperationException. Reading
 * throws IllegalArgumentException when the key is absent or maps to null. So a value written by
 * toBundle is read back by fromBundle, and one written by toSavedStateHandle by
 * fromSavedStateHandle.
 */
package com.rennolin.capsule.ui.onboarding.doctorsearch

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.rennolin.capsule.ui.onboarding.OnboardingFlowState

import java.io.Serializable

data class OnboardingDoctorSearchFragmentArgs(
  val onboardingFlowState: OnboardingFlowState,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as a
    // Parcelable.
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
    fun fromBundle(bundle: Bundle): OnboardingDoctorSearchFragmentArgs {
      // The class loader is set before reading, so the parcelled OnboardingFlowState is resolved
      // through the app's loader when the value is unmarshalled.
      bundle.setClassLoader(OnboardingDoctorSearchFragmentArgs::class.java.classLoader)
      val __onboardingFlowState : OnboardingFlowState?
      if (bundle.containsKey("onboarding_flow_state")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          // The cast allows null, and null is rejected just below. A present key holding null
          // therefore fails with the non-null message rather than a cast exception.
          __onboardingFlowState = bundle.get("onboarding_flow_state") as OnboardingFlowState?
          if (__onboardingFlowState == null) {
            throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
      }
      // Every path that reaches here has assigned a non-null value, so the nullable local is
      // smart-cast for the constructor.
      return OnboardingDoctorSearchFragmentArgs(__onboardingFlowState)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnboardingDoctorSearchFragmentArgs {
      val __onboardingFlowState : OnboardingFlowState?
      if (savedStateHandle.contains("onboarding_flow_state")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          __onboardingFlowState = savedStateHandle.get<OnboardingFlowState?>("onboarding_flow_state")
          if (__onboardingFlowState == null) {
            throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
      }
      return OnboardingDoctorSearchFragmentArgs(__onboardingFlowState)
    }
  }
}
