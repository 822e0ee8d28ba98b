/*
 * Carries the one required "args" value, a RescheduleDeliveryWindowFragmentArguments, for a
 * navigation destination, and converts it to and from a Bundle or a SavedStateHandle under the key
 * "args". Writing checks at runtime whether the argument type implements Parcelable, then
 * Serializable, and stores it that way. Reading does the same check, then rejects a missing key or
 * a null value with IllegalArgumentException. If the type implements neither interface, every
 * conversion throws UnsupportedOperationException. Both paths use the same key, so each toX output
 * can be read back by the matching fromX.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OrderDeliveryInstructionsVerificationFragmentArgs(
    val args: RescheduleDeliveryWindowFragmentArguments,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as a
        // Parcelable. The test is on the class, not the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(RescheduleDeliveryWindowFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This mirrors toBundle branch for branch, so a Bundle and a SavedStateHandle built from the
     * same instance hold the same entry under "args".
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
            result["args"] = this.args as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
            result["args"] = this.args as Serializable
        } else {
            throw UnsupportedOperationException(RescheduleDeliveryWindowFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.rennolin.capsule.ui.deliveryaddressmapverification.OrderDeliveryInstructionsVerificationFragmentArgs {
            // The class loader of this class is set before any read, so the app-defined argument
            // type can be rebuilt when the Bundle was restored from a parcel.
            bundle.setClassLoader(com.rennolin.capsule.ui.deliveryaddressmapverification.OrderDeliveryInstructionsVerificationFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null are kept apart: the first is reported as
            // missing, and the second as a null value.
            if (bundle.containsKey("args")) {
                if (!Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java) && !Serializable::class.java.isAssignableFrom(
                        RescheduleDeliveryWindowFragmentArguments::class.java
                    )
                ) {
                    throw UnsupportedOperationException(RescheduleDeliveryWindowFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The raw value is cast to the nullable argument type, so any other type stored
                // under "args" fails with ClassCastException rather than IllegalArgumentException.
                val args = bundle.get("args") as RescheduleDeliveryWindowFragmentArguments?
                if (args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                } else {
                    return com.rennolin.capsule.ui.deliveryaddressmapverification.OrderDeliveryInstructionsVerificationFragmentArgs(
                        args
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): com.rennolin.capsule.ui.deliveryaddressmapverification.OrderDeliveryInstructionsVerificationFragmentArgs {
            // Unlike fromBundle, this sets no class loader and reads the value through the
            // handle's typed get operator.
            if (savedStateHandle.contains("args")) {
                if (!Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java) && !Serializable::class.java.isAssignableFrom(
                        RescheduleDeliveryWindowFragmentArguments::class.java
                    )
                ) {
                    throw UnsupportedOperationException(RescheduleDeliveryWindowFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val args: RescheduleDeliveryWindowFragmentArguments? =
                    savedStateHandle["args"]
                if (args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
                } else {
                    return com.rennolin.capsule.ui.deliveryaddressmapverification.OrderDeliveryInstructionsVerificationFragmentArgs(
                        args
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
