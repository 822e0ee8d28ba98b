/*
 * Moves the confirmation screen's one required HealthProfileState argument between a typed object
 * and either a Bundle or a SavedStateHandle, always under the key "healthProfileState". toBundle
 * and toSavedStateHandle write the value, and the companion's fromBundle and fromSavedStateHandle
 * read it back from that same key. The read paths throw IllegalArgumentException when the key is
 * missing or holds null. Every path checks at runtime whether HealthProfileState implements
 * Parcelable or Serializable, and throws UnsupportedOperationException if it implements neither.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import java.io.Serializable

public data class HealthProfileConfirmationFragmentArgs(
  public val healthProfileState: HealthProfileState,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is always stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
      result.putParcelable("healthProfileState", this.healthProfileState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
      result.putSerializable("healthProfileState", this.healthProfileState as Serializable)
    } else {
      // Reached only when HealthProfileState implements neither interface; the failure shows up
      // when the args are written, not when they are constructed.
      throw UnsupportedOperationException(HealthProfileState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
      result.set("healthProfileState", this.healthProfileState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
      result.set("healthProfileState", this.healthProfileState as Serializable)
    } else {
      throw UnsupportedOperationException(HealthProfileState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HealthProfileConfirmationFragmentArgs {
      // Sets which class loader the bundle uses to rebuild the stored HealthProfileState before
      // get reads it.
      bundle.setClassLoader(HealthProfileConfirmationFragmentArgs::class.java.classLoader)
      val __healthProfileState : HealthProfileState?
      if (bundle.containsKey("healthProfileState")) {
        if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java) ||
            Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
          // If the key holds a value of another type, this cast throws ClassCastException.
          __healthProfileState = bundle.get("healthProfileState") as HealthProfileState?
        } else {
          throw UnsupportedOperationException(HealthProfileState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets a different message from a key that is missing
        // (see the else branch below).
        if (__healthProfileState == null) {
          throw IllegalArgumentException("Argument \"healthProfileState\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"healthProfileState\" is missing and does not have an android:defaultValue")
      }
      return HealthProfileConfirmationFragmentArgs(__healthProfileState)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        HealthProfileConfirmationFragmentArgs {
      val __healthProfileState : HealthProfileState?
      if (savedStateHandle.contains("healthProfileState")) {
        if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java) ||
            Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
          __healthProfileState = savedStateHandle["healthProfileState"]
        } else {
          throw UnsupportedOperationException(HealthProfileState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__healthProfileState == null) {
          throw IllegalArgumentException("Argument \"healthProfileState\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"healthProfileState\" is missing and does not have an android:defaultValue")
      }
      return HealthProfileConfirmationFragmentArgs(__healthProfileState)
    }
  }
}
