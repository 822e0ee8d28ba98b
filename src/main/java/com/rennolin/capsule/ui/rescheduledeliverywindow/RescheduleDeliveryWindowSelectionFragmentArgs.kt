/*
 * Holds one required argument object and moves it to and from a Bundle or a SavedStateHandle under
 * the key "args". Writing stores it as Parcelable when its class implements that interface,
 * otherwise as Serializable, and throws UnsupportedOperationException when it implements neither.
 * Reading accepts either interface, then throws IllegalArgumentException when the key is absent or
 * holds null, so callers always get a non-null value back.
 */
package com.rennolin.capsule.ui.rescheduledeliverywindow

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class RescheduleDeliveryWindowSelectionFragmentArgs(
    val args: RescheduleDeliveryWindowFragmentArguments
) : NavArgs {
    /**
     * The interface check is made on the declared class, not on the stored value, so every call
     * takes the same branch. Parcelable is tried first, so a class that implements both is written
     * as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(RescheduleDeliveryWindowFragmentArguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and the same branch order as toBundle, but puts the value into a new
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
            result.set("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
            result.set("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(RescheduleDeliveryWindowFragmentArguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RescheduleDeliveryWindowSelectionFragmentArgs {
            // The bundle needs a class loader that can see the argument class before the value is
            // unparcelled, and this class's loader is used for that.
            bundle.classLoader = RescheduleDeliveryWindowSelectionFragmentArgs::class.java.classLoader
            val __args : RescheduleDeliveryWindowFragmentArguments?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException. A
                    // stored null passes the cast and is rejected just below.
                    __args = bundle.get("args") as RescheduleDeliveryWindowFragmentArguments?
                } else {
                    throw UnsupportedOperationException(RescheduleDeliveryWindowFragmentArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a null.
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return RescheduleDeliveryWindowSelectionFragmentArgs(__args)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RescheduleDeliveryWindowSelectionFragmentArgs {
            // Follows fromBundle step by step, except that no class loader is set before reading.
            val __args : RescheduleDeliveryWindowFragmentArguments?
            if (savedStateHandle.contains("args")) {
                if (Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
                    __args = savedStateHandle.get<RescheduleDeliveryWindowFragmentArguments?>("args")
                } else {
                    throw UnsupportedOperationException(RescheduleDeliveryWindowFragmentArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return RescheduleDeliveryWindowSelectionFragmentArgs(__args)
        }
    }
}
