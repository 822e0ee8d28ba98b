/*
 * Carries the one required MedicationTransferState argument of the pharmacy search screen and
 * converts it to and from a Bundle and a SavedStateHandle. The two writers (toBundle,
 * toSavedStateHandle) and the two readers (fromBundle, fromSavedStateHandle) all use the key
 * "medicationTransferState", so a value stored by one is found by its matching reader. Each method
 * checks the declared class of MedicationTransferState at runtime and tries Parcelable before
 * Serializable. If the class is neither, it throws UnsupportedOperationException, and the readers
 * throw IllegalArgumentException when the key is missing or holds null.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PharmacySearchFragmentArgs(
  val medicationTransferState: MedicationTransferState
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is always stored as a
    // Parcelable. The test looks at the declared class, not the runtime instance.
    if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
      result.putParcelable("medicationTransferState", this.medicationTransferState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
      result.putSerializable("medicationTransferState", this.medicationTransferState as
          Serializable)
    } else {
      // When this branch is reached, no Bundle is returned at all and the caller gets the
      // exception instead.
      throw UnsupportedOperationException(MedicationTransferState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle, with the same key and the same type order, but writes into a new
   * SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
      result.set("medicationTransferState", this.medicationTransferState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
      result.set("medicationTransferState", this.medicationTransferState as Serializable)
    } else {
      throw UnsupportedOperationException(MedicationTransferState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PharmacySearchFragmentArgs {
      // Sets the app's class loader on the bundle before reading, so a Parcelable of an app class
      // can be unmarshalled from a bundle that was restored or received.
      bundle.classLoader = PharmacySearchFragmentArgs::class.java.classLoader
      val __medicationTransferState : MedicationTransferState?
      if (bundle.containsKey("medicationTransferState")) {
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
            Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          // Returns whatever object is stored under the key. The cast throws ClassCastException if
          // a value of another type was put there.
          __medicationTransferState = bundle.get("medicationTransferState") as
              MedicationTransferState?
        } else {
          throw UnsupportedOperationException(MedicationTransferState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, which is a separate case from the
        // absent key below.
        if (__medicationTransferState == null) {
          throw IllegalArgumentException("Argument \"medicationTransferState\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without the key cannot produce an instance.
        throw IllegalArgumentException("Required argument \"medicationTransferState\" is missing and does not have an android:defaultValue")
      }
      return PharmacySearchFragmentArgs(__medicationTransferState)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PharmacySearchFragmentArgs
        {
      val __medicationTransferState : MedicationTransferState?
      if (savedStateHandle.contains("medicationTransferState")) {
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
            Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          // Reads the stored value under the same key that toSavedStateHandle writes.
          __medicationTransferState =
              savedStateHandle.get<MedicationTransferState?>("medicationTransferState")
        } else {
          throw UnsupportedOperationException(MedicationTransferState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__medicationTransferState == null) {
          throw IllegalArgumentException("Argument \"medicationTransferState\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"medicationTransferState\" is missing and does not have an android:defaultValue")
      }
      return PharmacySearchFragmentArgs(__medicationTransferState)
    }
  }
}
