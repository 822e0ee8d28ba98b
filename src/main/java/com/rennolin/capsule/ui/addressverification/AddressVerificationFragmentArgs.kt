/*
 * Holds the two required arguments of the address verification screen and converts them to and
 * from a Bundle or a SavedStateHandle. The writers store each value under the fixed keys
 * "addressVerificationRequest" and "navArgs", and the readers look up the same keys. Each value is
 * stored as Parcelable when its class implements Parcelable, and otherwise as Serializable. Both
 * arguments are mandatory. On read, a missing key or a null value throws IllegalArgumentException.
 * In either direction, a class that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package com.rennolin.capsule.ui.addressverification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.module.core.models.AddressVerificationRequest
import java.io.Serializable

data class AddressVerificationFragmentArgs(
    val addressVerificationRequest: AddressVerificationRequest,
    val navArgs: AddressNavigationArgs
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The type checks test the declared class rather than the
     * runtime object, so every instance takes the same branch. Parcelable is tested first, so a
     * class that implements both interfaces is stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddressVerificationRequest::class.java)) {
            // This key must stay identical to the one read in fromBundle, or reading back fails
            // with the missing-argument error.
            result.putParcelable("addressVerificationRequest", this.addressVerificationRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressVerificationRequest::class.java)) {
            result.putSerializable("addressVerificationRequest", this.addressVerificationRequest as Serializable)
        } else {
            // Throwing here abandons the partly filled Bundle, so a caller never receives half the
            // arguments.
            throw UnsupportedOperationException(AddressVerificationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The second argument is checked independently, so one value may be stored as Parcelable
        // and the other as Serializable.
        if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
            result.putParcelable("navArgs", this.navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
            result.putSerializable("navArgs", this.navArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AddressNavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle but writes into a fresh SavedStateHandle through set. The casts only pick
     * which static type is stored, and the keys match those read in fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddressVerificationRequest::class.java)) {
            result.set("addressVerificationRequest", this.addressVerificationRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressVerificationRequest::class.java)) {
            result.set("addressVerificationRequest", this.addressVerificationRequest as Serializable)
        } else {
            throw UnsupportedOperationException(AddressVerificationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
            result.set("navArgs", this.navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
            result.set("navArgs", this.navArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AddressNavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressVerificationFragmentArgs {
            // Sets the class loader before any value is read, so that parcelled objects of the
            // app's own classes can be resolved when the Bundle unmarshals them.
            bundle.classLoader = AddressVerificationFragmentArgs::class.java.classLoader
            val request: AddressVerificationRequest?
            if (bundle.containsKey("addressVerificationRequest")) {
                // This check runs only when the key is present. A missing key skips it and is
                // reported as IllegalArgumentException below.
                if (!Parcelable::class.java.isAssignableFrom(AddressVerificationRequest::class.java) && !Serializable::class.java.isAssignableFrom(AddressVerificationRequest::class.java)) {
                    throw UnsupportedOperationException(AddressVerificationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Bundle.get returns an untyped value. Casting to the nullable type lets an
                // explicit null reach the null check below, while a value of some other type fails
                // here with ClassCastException.
                request = bundle.get("addressVerificationRequest") as AddressVerificationRequest?
                if (request == null) {
                    throw IllegalArgumentException("Argument \"addressVerificationRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a missing argument is always an error.
                throw IllegalArgumentException("Required argument \"addressVerificationRequest\" is missing and does not have an android:defaultValue")
            }

            val args: AddressNavigationArgs?
            if (bundle.containsKey("navArgs")) {
                if (!Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java) && !Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
                    throw UnsupportedOperationException(AddressNavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Same read-and-cast as for the request. A stored null is rejected on the next
                // line rather than by the cast.
                args = bundle.get("navArgs") as AddressNavigationArgs?
                if (args == null) {
                    throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }

            // This line is reached only when both values are non-null, which lets them pass to the
            // non-null constructor parameters.
            return AddressVerificationFragmentArgs(request, args)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressVerificationFragmentArgs {
            val request: AddressVerificationRequest?
            if (savedStateHandle.contains("addressVerificationRequest")) {
                if (!Parcelable::class.java.isAssignableFrom(AddressVerificationRequest::class.java) && !Serializable::class.java.isAssignableFrom(AddressVerificationRequest::class.java)) {
                    throw UnsupportedOperationException(AddressVerificationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The explicit cast makes a stored value of the wrong type fail here with
                // ClassCastException, before the null check.
                request = savedStateHandle.get<AddressVerificationRequest>("addressVerificationRequest") as AddressVerificationRequest?
                if (request == null) {
                    throw IllegalArgumentException("Argument \"addressVerificationRequest\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressVerificationRequest\" is missing and does not have an android:defaultValue")
            }

            val args: AddressNavigationArgs?
            if (savedStateHandle.contains("navArgs")) {
                if (!Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java) && !Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
                    throw UnsupportedOperationException(AddressNavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A null stored under "navArgs" passes the cast and is then rejected by the null
                // check.
                args = savedStateHandle.get<AddressNavigationArgs>("navArgs") as AddressNavigationArgs?
                if (args == null) {
                    throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }

            return AddressVerificationFragmentArgs(request, args)
        }
    }
}
