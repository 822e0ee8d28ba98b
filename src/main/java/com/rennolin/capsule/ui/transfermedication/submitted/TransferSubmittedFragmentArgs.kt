/*
 * Carries one required MedicationTransferState between navigation destinations by converting it to
 * and from a Bundle or a SavedStateHandle under the key medicationTransferState. The writers store
 * it as Parcelable first, then as Serializable, and throw if the type is neither. The readers
 * accept either stored form and cast it back. Each reader looks only in its own container, so
 * toBundle pairs with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. The
 * readers reject a missing key or a null value, so a returned instance always holds a non-null
 * state.
 */
package com.rennolin.capsule.ui.transfermedication.submitted

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable

data class TransferSubmittedFragmentArgs(
  val medicationTransferState: MedicationTransferState
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not the instance, so every call takes the same branch;
    // Parcelable wins when the type implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
      result.putParcelable("medicationTransferState", this.medicationTransferState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
      result.putSerializable("medicationTransferState",
          this.medicationTransferState as Serializable)
    } else {
      // This throws at runtime rather than at compile time, so if MedicationTransferState stops
      // implementing both interfaces, the error appears only when arguments are built.
      throw UnsupportedOperationException(MedicationTransferState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Stores the same value under the same key as toBundle, so fromSavedStateHandle can read it
    // back.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransferSubmittedFragmentArgs {
      // Setting the class loader first lets the Bundle resolve this app's classes when it
      // unparcels the stored state.
      bundle.classLoader = TransferSubmittedFragmentArgs::class.java.classLoader
      val __medicationTransferState : MedicationTransferState?
      if (bundle.containsKey("medicationTransferState")) {
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
            Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          // Bundle.get returns whichever form was stored, and the cast back works for both
          // Parcelable and Serializable entries.
          __medicationTransferState =
              bundle.get("medicationTransferState") as MedicationTransferState?
        } else {
          throw UnsupportedOperationException(MedicationTransferState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected separately from a missing key, so
        // callers get a distinct message.
        if (__medicationTransferState == null) {
          throw IllegalArgumentException("Argument \"medicationTransferState\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so opening the destination without it fails here.
        throw IllegalArgumentException("Required argument \"medicationTransferState\" is missing and does not have an android:defaultValue")
      }
      return TransferSubmittedFragmentArgs(__medicationTransferState)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TransferSubmittedFragmentArgs {
      // Mirrors fromBundle but reads through the handle's indexed get, with the same missing-key
      // and null rules and the same exception types.
      val __medicationTransferState : MedicationTransferState?
      if (savedStateHandle.contains("medicationTransferState")) {
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
            Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          __medicationTransferState =
              savedStateHandle["medicationTransferState"] as MedicationTransferState?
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
      return TransferSubmittedFragmentArgs(__medicationTransferState)
    }
  }
}
