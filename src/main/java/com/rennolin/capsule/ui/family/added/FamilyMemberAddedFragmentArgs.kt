/*
 * Carries the one required AddFamilyMemberArgs value for the family-member-added screen and
 * converts it to and from a Bundle or a SavedStateHandle, always under the key
 * "addFamilyMemberArgs". The to-methods store the value as Parcelable if its class allows,
 * otherwise as Serializable, and throw UnsupportedOperationException if it is neither. The
 * from-methods run the same type check, then reject a missing key or a null value with
 * IllegalArgumentException, so they only return an instance holding a non-null value.
 */
package com.rennolin.capsule.ui.family.added

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import java.io.Serializable

data class FamilyMemberAddedFragmentArgs(val addFamilyMemberArgs: AddFamilyMemberArgs) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class that implements both is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
      result.putParcelable("addFamilyMemberArgs", this.addFamilyMemberArgs as Parcelable)
    }else if (Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
      result.putSerializable("addFamilyMemberArgs", this.addFamilyMemberArgs as Serializable)
    }else {
      // The test is on the declared class rather than the instance, so if it fails here it fails
      // the same way for every value.
      throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
      " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
      result.set("addFamilyMemberArgs", this.addFamilyMemberArgs as Parcelable)
    }else if (Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
      result.set("addFamilyMemberArgs", this.addFamilyMemberArgs as Serializable)
    }else {
      throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
      " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FamilyMemberAddedFragmentArgs {
      // The class loader is set before reading so the Bundle can resolve the app's own classes
      // when it restores the stored object.
      bundle.classLoader = FamilyMemberAddedFragmentArgs::class.java.classLoader
      val __addFamilyMemberArgs : AddFamilyMemberArgs?
      if (bundle.containsKey("addFamilyMemberArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          // The cast to a nullable type lets a stored null through to the check below, while a
          // value of some other type under this key throws ClassCastException.
          __addFamilyMemberArgs = bundle.get("addFamilyMemberArgs") as AddFamilyMemberArgs?
        } else {
          throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported separately from the missing-key case
        // below.
        if (__addFamilyMemberArgs == null) {
          throw IllegalArgumentException("Argument \"addFamilyMemberArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addFamilyMemberArgs\" is missing and does not have an android:defaultValue")
      }
      return FamilyMemberAddedFragmentArgs(__addFamilyMemberArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FamilyMemberAddedFragmentArgs {
      val __addFamilyMemberArgs : AddFamilyMemberArgs?
      if (savedStateHandle.contains("addFamilyMemberArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          // This mirrors fromBundle, but reads through the handle's typed get and sets no class
          // loader, with the same missing-key and null checks.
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
      return FamilyMemberAddedFragmentArgs(__addFamilyMemberArgs)
    }
  }
}
