/*
 * Converts one required AddressNavigationArgs value, stored under the key "navArgs", to and from a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write it, and fromBundle and
 * fromSavedStateHandle read it back into a new instance. Each path checks at runtime whether
 * AddressNavigationArgs is Parcelable or Serializable to choose how the value is stored. If it is
 * neither, that path throws UnsupportedOperationException. The readers also throw
 * IllegalArgumentException when the key is missing or holds null.
 */
package com.rennolin.capsule.ui.checkout.deliveryaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import java.io.Serializable

data class DeliveryAddressSelectionFragmentArgs(
  val navArgs: AddressNavigationArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is written as a
    // Parcelable and never as a Serializable.
    if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
      result.putParcelable("navArgs", this.navArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
      result.putSerializable("navArgs", this.navArgs as Serializable)
    } else {
      throw UnsupportedOperationException(AddressNavigationArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and type checks as toBundle, so fromSavedStateHandle can read back what this
   * writes.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
      result.set("navArgs", this.navArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
      result.set("navArgs", this.navArgs as Serializable)
    } else {
      throw UnsupportedOperationException(AddressNavigationArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryAddressSelectionFragmentArgs {
      // The class loader must be set before reading so the Bundle can rebuild the app's
      // AddressNavigationArgs class from its stored form.
      bundle.setClassLoader(DeliveryAddressSelectionFragmentArgs::class.java.classLoader)
      // Declared nullable because a key can be present with a null value, and the check below must
      // catch that.
      val __navArgs : AddressNavigationArgs?
      if (bundle.containsKey("navArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
          // A null stored under the key passes this nullable cast and is rejected by the null
          // check below instead of failing here.
          __navArgs = bundle.get("navArgs") as AddressNavigationArgs?
        } else {
          throw UnsupportedOperationException(AddressNavigationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null value is refused, just like a missing key, because the constructor
        // takes a non-null AddressNavigationArgs.
        if (__navArgs == null) {
          throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
      }
      return DeliveryAddressSelectionFragmentArgs(__navArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeliveryAddressSelectionFragmentArgs {
      val __navArgs : AddressNavigationArgs?
      if (savedStateHandle.contains("navArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
          // The stored value's type is taken from the declared type of __navArgs, so a value of
          // another type is not caught here.
          __navArgs = savedStateHandle["navArgs"]
        } else {
          throw UnsupportedOperationException(AddressNavigationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__navArgs == null) {
          throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
      }
      return DeliveryAddressSelectionFragmentArgs(__navArgs)
    }
  }
}
