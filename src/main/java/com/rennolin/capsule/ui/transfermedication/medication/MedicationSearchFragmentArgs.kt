/*
 * Holds the single required navigation argument of the medication search screen, a
 * MedicationTransferState, and moves it to and from a Bundle or a SavedStateHandle. Every method
 * uses the key "medicationTransferState", so a value written by toBundle or toSavedStateHandle is
 * found by the matching from method. Each method picks how to store or read the value from the
 * declared type of MedicationTransferState, not from the instance. Parcelable is tried before
 * Serializable. Reading throws when the key is absent or its value is null, so a built instance
 * always holds a non-null state.
 */
package com.rennolin.capsule.ui.transfermedication.medication

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable

data class MedicationSearchFragmentArgs(
  public val medicationTransferState: MedicationTransferState
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Because the check is on the declared class, every call takes the same branch, and a type
    // that is both Parcelable and Serializable is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
      result.putParcelable("medicationTransferState", this.medicationTransferState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
      result.putSerializable("medicationTransferState", this.medicationTransferState as
          Serializable)
    } else {
      // Reached only when the declared type implements neither interface; no Bundle is returned.
      throw UnsupportedOperationException(MedicationTransferState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type rules and key as toBundle, but writes into a new SavedStateHandle that
   * fromSavedStateHandle can read.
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
    public fun fromBundle(bundle: Bundle): MedicationSearchFragmentArgs {
      // The class loader is set before any read so that the app's own Parcelable classes can be
      // resolved when the value is unmarshalled.
      bundle.setClassLoader(MedicationSearchFragmentArgs::class.java.classLoader)
      val __medicationTransferState : MedicationTransferState?
      if (bundle.containsKey("medicationTransferState")) {
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
            Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          // The cast targets the nullable type, so a stored null reaches the explicit null check
          // below instead of failing the cast.
          __medicationTransferState =
              bundle.get("medicationTransferState") as MedicationTransferState?
          if (__medicationTransferState == null) {
            throw IllegalArgumentException("Argument \"medicationTransferState\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(MedicationTransferState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"medicationTransferState\" is missing and does not have an android:defaultValue")
      }
      // By this point both checks have passed, so the value is known to be non-null.
      return MedicationSearchFragmentArgs(__medicationTransferState)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MedicationSearchFragmentArgs {
      // No class loader step is needed here, because the handle returns the stored object
      // directly.
      val __medicationTransferState : MedicationTransferState?
      if (savedStateHandle.contains("medicationTransferState")) {
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
            Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          __medicationTransferState =
              savedStateHandle.get<MedicationTransferState?>("medicationTransferState")
          if (__medicationTransferState == null) {
            throw IllegalArgumentException("Argument \"medicationTransferState\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(MedicationTransferState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"medicationTransferState\" is missing and does not have an android:defaultValue")
      }
      return MedicationSearchFragmentArgs(__medicationTransferState)
    }
  }
}
