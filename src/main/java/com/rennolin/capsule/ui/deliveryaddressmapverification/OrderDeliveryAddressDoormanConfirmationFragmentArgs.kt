/*
 * Carries one required navigation argument, stored under the key "args", and moves it into and out
 * of a Bundle or a SavedStateHandle. The two writers choose how to store the value by checking its
 * class at runtime, trying Parcelable before Serializable. The two readers take the value back out
 * and reject a key that is missing or holds null. All four methods must use the same "args" key so
 * that whatever one side writes, the other can read.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.deliveryaddressmapverification.navigation.OrderDeliveryVerificationFragmentArguments
import java.io.Serializable

data class OrderDeliveryAddressDoormanConfirmationFragmentArgs(
    val args: OrderDeliveryVerificationFragmentArguments,
) : NavArgs {
    /**
     * The cast runs only after isAssignableFrom has confirmed that the type implements the
     * interface, so it cannot fail here. Because Parcelable is checked first, a type that
     * implements both interfaces is stored as a Parcelable. If the type implements neither, the
     * method throws instead of returning a Bundle that lacks the required key.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OrderDeliveryVerificationFragmentArguments::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderDeliveryVerificationFragmentArguments::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(OrderDeliveryVerificationFragmentArguments::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same type check and the same order as toBundle, but writes the value into a new
     * SavedStateHandle instead of a Bundle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OrderDeliveryVerificationFragmentArguments::class.java)) {
            result.set("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderDeliveryVerificationFragmentArguments::class.java)) {
            result.set("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(OrderDeliveryVerificationFragmentArguments::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDeliveryAddressDoormanConfirmationFragmentArgs {
            // Setting this class's own loader lets the Bundle find app classes when it unmarshals
            // the stored Parcelable; without it, reading "args" could fail to resolve the class.
            bundle.setClassLoader(OrderDeliveryAddressDoormanConfirmationFragmentArgs::class.java.classLoader)
            val arguments : OrderDeliveryVerificationFragmentArguments?
            if (bundle.containsKey("args")) {
                // This type check only decides whether reading is allowed; the stored object is
                // returned through an unchecked nullable cast.
                if (Parcelable::class.java.isAssignableFrom(OrderDeliveryVerificationFragmentArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderDeliveryVerificationFragmentArguments::class.java)) {
                    arguments =
                        bundle.get("args") as OrderDeliveryVerificationFragmentArguments?
                } else {
                    throw UnsupportedOperationException(OrderDeliveryVerificationFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own error, with a message
                // different from the one for a missing key.
                if (arguments == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return OrderDeliveryAddressDoormanConfirmationFragmentArgs(arguments)
        }

        /**
         * Unlike fromBundle, this sets no class loader and reads the value with a typed get. It
         * then applies the same checks for a missing key and for a null value.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderDeliveryAddressDoormanConfirmationFragmentArgs {
            val arguments : OrderDeliveryVerificationFragmentArguments?
            if (savedStateHandle.contains("args")) {
                if (Parcelable::class.java.isAssignableFrom(OrderDeliveryVerificationFragmentArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderDeliveryVerificationFragmentArguments::class.java)) {
                    arguments =
                        savedStateHandle.get<OrderDeliveryVerificationFragmentArguments?>("args")
                } else {
                    throw UnsupportedOperationException(OrderDeliveryVerificationFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (arguments == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return OrderDeliveryAddressDoormanConfirmationFragmentArgs(arguments)
        }
    }
}
