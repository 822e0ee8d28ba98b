/*
 * Carries the single required CaptureInsuranceArgs navigation argument for the submit modal and
 * converts it to and from a Bundle or a SavedStateHandle under the key "captureInsuranceArgs".
 * When writing, the code stores the value as a Parcelable if CaptureInsuranceArgs implements
 * Parcelable, otherwise as a Serializable. When reading, it runs the same type check before
 * casting. Both readers throw IllegalArgumentException for a missing key or a null value, so a
 * value written by toBundle or toSavedStateHandle must be read back with the matching fromBundle
 * or fromSavedStateHandle.
 */
package com.rennolin.capsule.ui.insurance.capture

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CaptureInsuranceSubmitModalFragmentArgs(
  val captureInsuranceArgs: CaptureInsuranceArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type implementing both is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CaptureInsuranceArgs::class.java)) {
      result.putParcelable("captureInsuranceArgs", this.captureInsuranceArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CaptureInsuranceArgs::class.java)) {
      result.putSerializable("captureInsuranceArgs", this.captureInsuranceArgs as
          Serializable)
    } else {
      // The check is on the declared class, not the value, so if CaptureInsuranceArgs implements
      // neither interface this throws on every call.
      throw UnsupportedOperationException(CaptureInsuranceArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CaptureInsuranceArgs::class.java)) {
      result.set("captureInsuranceArgs", this.captureInsuranceArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CaptureInsuranceArgs::class.java)) {
      result.set("captureInsuranceArgs", this.captureInsuranceArgs as Serializable)
    } else {
      throw UnsupportedOperationException(CaptureInsuranceArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CaptureInsuranceSubmitModalFragmentArgs {
      // Setting the class loader first lets the bundle find the app's CaptureInsuranceArgs class
      // when it unparcels the value.
      bundle.setClassLoader(CaptureInsuranceSubmitModalFragmentArgs::class.java.getClassLoader())
      val __captureInsuranceArgs : CaptureInsuranceArgs?
      if (bundle.containsKey("captureInsuranceArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CaptureInsuranceArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CaptureInsuranceArgs::class.java)) {
          // The cast accepts null so that the explicit check below can report a stored null with
          // its own message.
          __captureInsuranceArgs = bundle.get("captureInsuranceArgs") as CaptureInsuranceArgs?
        } else {
          throw UnsupportedOperationException(CaptureInsuranceArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is an error, not a default.
        if (__captureInsuranceArgs == null) {
          throw IllegalArgumentException("Argument \"captureInsuranceArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no fallback value, so every navigation to this modal must supply the argument.
        throw IllegalArgumentException("Required argument \"captureInsuranceArgs\" is missing and does not have an android:defaultValue")
      }
      return CaptureInsuranceSubmitModalFragmentArgs(__captureInsuranceArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CaptureInsuranceSubmitModalFragmentArgs {
      val __captureInsuranceArgs : CaptureInsuranceArgs?
      if (savedStateHandle.contains("captureInsuranceArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CaptureInsuranceArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CaptureInsuranceArgs::class.java)) {
          // Reads by the same key that toSavedStateHandle writes.
          __captureInsuranceArgs = savedStateHandle.get<CaptureInsuranceArgs?>("captureInsuranceArgs")
        } else {
          throw UnsupportedOperationException(CaptureInsuranceArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__captureInsuranceArgs == null) {
          throw IllegalArgumentException("Argument \"captureInsuranceArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"captureInsuranceArgs\" is missing and does not have an android:defaultValue")
      }
      return CaptureInsuranceSubmitModalFragmentArgs(__captureInsuranceArgs)
    }
  }
}
