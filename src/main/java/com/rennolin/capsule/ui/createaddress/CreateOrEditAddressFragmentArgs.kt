/*
 * Carries the one required AddressNavigationArgs value for the create-or-edit-address screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "navArgs". On write, a
 * runtime check on the class picks Parcelable or Serializable storage. On read, the same check
 * runs, then a missing key or a null value is rejected. Both directions must use the same key for
 * a round trip to succeed.
 */
package com.rennolin.capsule.ui.createaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import java.io.Serializable

/**
 * Navigation arguments for the create or edit address screen.
 */
data class CreateOrEditAddressFragmentArgs(
    val navArgs: AddressNavigationArgs,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so every call takes the same
        // branch, and Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
            result.putParcelable("navArgs", navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
            result.putSerializable("navArgs", navArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AddressNavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle, with the same key and branch order, but fills a new SavedStateHandle so
     * fromSavedStateHandle can read it back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
            result.set("navArgs", navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
            result.set("navArgs", navArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AddressNavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateOrEditAddressFragmentArgs {
            // Points the Bundle at this app's class loader so it can rebuild the app's own
            // Parcelable class when the Bundle was restored from a parcel; without it,
            // unparcelling can fail with a class-not-found error.
            bundle.classLoader = CreateOrEditAddressFragmentArgs::class.java.classLoader
            val navArgs : AddressNavigationArgs?
            if (bundle.containsKey("navArgs")) {
                if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
                    // The cast targets the nullable type so a stored null passes through to the
                    // check below instead of failing here.
                    navArgs = bundle.get("navArgs") as AddressNavigationArgs?
                } else {
                    throw UnsupportedOperationException(AddressNavigationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is reported separately from a missing key, which
                // falls through to the else branch.
                if (navArgs == null) {
                    throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }
            return CreateOrEditAddressFragmentArgs(navArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CreateOrEditAddressFragmentArgs {
            val navArgs : AddressNavigationArgs?
            if (savedStateHandle.contains("navArgs")) {
                if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
                    // The generic getter takes its type from the declaration of navArgs, and
                    // unlike fromBundle no class loader is set first.
                    navArgs = savedStateHandle["navArgs"]
                } else {
                    throw UnsupportedOperationException(AddressNavigationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (navArgs == null) {
                    throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }
            // Both null paths have thrown by this point, so navArgs is smart-cast to non-null.
            return CreateOrEditAddressFragmentArgs(navArgs)
        }
    }
}
