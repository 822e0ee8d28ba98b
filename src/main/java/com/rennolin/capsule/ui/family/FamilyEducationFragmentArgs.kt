/*
 * Holds the one required AddFamilyMemberArgs navigation argument and moves it to and from a Bundle
 * or SavedStateHandle under the key "addFamilyMemberArgs". Each direction checks at runtime
 * whether AddFamilyMemberArgs implements Parcelable or Serializable. When writing, it prefers
 * Parcelable, and it throws UnsupportedOperationException if the type implements neither. The two
 * readers also reject a missing key or a null value with IllegalArgumentException, so any instance
 * they return has a non-null argument.
 */
package com.rennolin.capsule.ui.family

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class FamilyEducationFragmentArgs(
  val addFamilyMemberArgs: AddFamilyMemberArgs
) : NavArgs {
  /**
   * The suppression covers the casts below, and each cast only runs after its isAssignableFrom
   * check has passed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as a parcel
    // rather than in serialized form.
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
   * Uses the same type dispatch as toBundle but writes into a SavedStateHandle instead of a
   * Bundle.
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
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): FamilyEducationFragmentArgs {
      // Setting the class loader lets the stored value be unparcelled into the app's own
      // AddFamilyMemberArgs class.
      bundle.setClassLoader(FamilyEducationFragmentArgs::class.java.classLoader)
      val __addFamilyMemberArgs : AddFamilyMemberArgs?
      if (bundle.containsKey("addFamilyMemberArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          // Uses the untyped, deprecated get, hence the suppression above, and the cast throws
          // ClassCastException if the key holds some other type.
          __addFamilyMemberArgs = bundle.get("addFamilyMemberArgs") as AddFamilyMemberArgs?
        } else {
          throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // constructor parameter is non-null.
        if (__addFamilyMemberArgs == null) {
          throw IllegalArgumentException("Argument \"addFamilyMemberArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addFamilyMemberArgs\" is missing and does not have an android:defaultValue")
      }
      return FamilyEducationFragmentArgs(__addFamilyMemberArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FamilyEducationFragmentArgs {
      val __addFamilyMemberArgs : AddFamilyMemberArgs?
      if (savedStateHandle.contains("addFamilyMemberArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          // The typed get avoids the deprecated Bundle call, so no suppression or class loader
          // step is needed here.
          __addFamilyMemberArgs = savedStateHandle.get<AddFamilyMemberArgs?>("addFamilyMemberArgs")
        } else {
          throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__addFamilyMemberArgs == null) {
          throw IllegalArgumentException("Argument \"addFamilyMemberArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addFamilyMemberArgs\" is missing and does not have an android:defaultValue")
      }
      return FamilyEducationFragmentArgs(__addFamilyMemberArgs)
    }
  }
}
