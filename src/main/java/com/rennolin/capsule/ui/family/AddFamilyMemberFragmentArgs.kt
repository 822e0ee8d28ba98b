/*
 * Carries one required AddFamilyMemberArgs value as navigation arguments, stored under the key
 * "addFamilyMemberArgs" in either a Bundle or a SavedStateHandle. The two writers store the value
 * after checking its class at runtime, trying Parcelable first and Serializable second. The two
 * readers make the same class check and rebuild the wrapper. A writer and a reader only round-trip
 * because all four methods use the identical key string.
 */
package com.rennolin.capsule.ui.family

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddFamilyMemberFragmentArgs(
  val addFamilyMemberArgs: AddFamilyMemberArgs
) : NavArgs {
  /**
   * Because Parcelable is checked before Serializable, a type implementing both is stored as
   * Parcelable. A type implementing neither makes the call throw UnsupportedOperationException
   * rather than return an empty Bundle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
      result.putParcelable("addFamilyMemberArgs", this.addFamilyMemberArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
      result.putSerializable("addFamilyMemberArgs", this.addFamilyMemberArgs as Serializable)
    } else {
      throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but fills a fresh SavedStateHandle, with the same key and the same
   * Parcelable-before-Serializable order, so fromSavedStateHandle can read it back.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
      result.set("addFamilyMemberArgs", this.addFamilyMemberArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
      result.set("addFamilyMemberArgs", this.addFamilyMemberArgs as Serializable)
    } else {
      throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddFamilyMemberFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel the stored value using
      // this app's classes.
      bundle.setClassLoader(AddFamilyMemberFragmentArgs::class.java.classLoader)
      val __addFamilyMemberArgs : AddFamilyMemberArgs?
      if (bundle.containsKey("addFamilyMemberArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          // The cast targets a nullable type, so a stored null passes here and is rejected just
          // below. A non-null value of another type fails the cast with ClassCastException.
          __addFamilyMemberArgs = bundle.get("addFamilyMemberArgs") as AddFamilyMemberArgs?
          if (__addFamilyMemberArgs == null) {
            throw IllegalArgumentException("Argument \"addFamilyMemberArgs\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key and a present-but-null value are separate failures, and both raise
        // IllegalArgumentException; there is no default to fall back to.
        throw IllegalArgumentException("Required argument \"addFamilyMemberArgs\" is missing and does not have an android:defaultValue")
      }
      return AddFamilyMemberFragmentArgs(__addFamilyMemberArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddFamilyMemberFragmentArgs {
      val __addFamilyMemberArgs : AddFamilyMemberArgs?
      if (savedStateHandle.contains("addFamilyMemberArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          __addFamilyMemberArgs = savedStateHandle["addFamilyMemberArgs"]
          if (__addFamilyMemberArgs == null) {
            throw IllegalArgumentException("Argument \"addFamilyMemberArgs\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addFamilyMemberArgs\" is missing and does not have an android:defaultValue")
      }
      return AddFamilyMemberFragmentArgs(__addFamilyMemberArgs)
    }
  }
}
