/*
 * Carries the one required OnboardingFlowState argument for the confirmation screen under the key
 * onboarding_flow_state, in a Bundle or a SavedStateHandle. The writers store it as Parcelable if
 * the type allows, else as Serializable, else throw UnsupportedOperationException. The readers
 * throw IllegalArgumentException when the key is missing or holds null.
 */
package com.rennolin.capsule.ui.onboarding.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

data class OnboardingConfirmationFragmentArgs(
  val onboardingFlowState: OnboardingFlowState
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the object, so every call takes the same branch. A
    // type that implements both interfaces goes through putParcelable, because this test comes
    // first.
    if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
      result.putParcelable("onboarding_flow_state", this.onboardingFlowState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
      // Kotlin enums implement Serializable through java.lang.Enum, so an enum state would take
      // this branch, which is why the error text mentions enums.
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
    fun fromBundle(bundle: Bundle): OnboardingConfirmationFragmentArgs {
      // The class loader is set before any read so that unparcelling can resolve
      // OnboardingFlowState with the app's class loader.
      bundle.classLoader = OnboardingConfirmationFragmentArgs::class.java.classLoader
      val __onboardingFlowState : OnboardingFlowState?
      if (bundle.containsKey("onboarding_flow_state")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          __onboardingFlowState = bundle.get("onboarding_flow_state") as OnboardingFlowState?
        } else {
          throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is also rejected. A Bundle mapping
        // onboarding_flow_state to null throws here, while a Bundle without the key throws below.
        if (__onboardingFlowState == null) {
          throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
      }
      return OnboardingConfirmationFragmentArgs(__onboardingFlowState)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnboardingConfirmationFragmentArgs {
      val __onboardingFlowState : OnboardingFlowState?
      if (savedStateHandle.contains("onboarding_flow_state")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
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
      return OnboardingConfirmationFragmentArgs(__onboardingFlowState)
    }
  }
}
