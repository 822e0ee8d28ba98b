/*
 * Wraps one required AddressNavigationArgs value and moves it into and out of a Bundle or
 * SavedStateHandle under the key "navArgs". The to-methods write the value and the fromBundle and
 * fromSavedStateHandle factories read it back, so both sides must use the same key. Reading throws
 * IllegalArgumentException when the key is absent or holds null, because the argument has no
 * default.
 */
package com.rennolin.capsule.ui.address

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddressSelectionFragmentArgs(
    val navArgs: AddressNavigationArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // AddressNavigationArgs implements Parcelable, so this first branch is the one taken and
        // the value is stored with putParcelable.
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

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same type check as toBundle, but a SavedStateHandle takes the value through one
        // set call whichever branch runs.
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
        fun fromBundle(bundle: Bundle): AddressSelectionFragmentArgs {
            // The class loader is set before reading so the parcelled AddressNavigationArgs can be
            // rebuilt from this app's classes; without it, unparcelling may fail to find the
            // class.
            bundle.classLoader = AddressSelectionFragmentArgs::class.java.classLoader
            val __navArgs : AddressNavigationArgs?
            if (bundle.containsKey("navArgs")) {
                if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
                    // The stored value is cast back, so a key holding some other non-null type
                    // makes this cast throw ClassCastException.
                    __navArgs = bundle.get("navArgs") as AddressNavigationArgs?
                } else {
                    throw UnsupportedOperationException(AddressNavigationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but maps to null is rejected, because the constructor needs a
                // non-null value.
                if (__navArgs == null) {
                    throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }
            return AddressSelectionFragmentArgs(__navArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressSelectionFragmentArgs {
            val __navArgs : AddressNavigationArgs?
            if (savedStateHandle.contains("navArgs")) {
                if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
                    __navArgs = savedStateHandle.get<AddressNavigationArgs?>("navArgs")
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
            return AddressSelectionFragmentArgs(__navArgs)
        }
    }
}
