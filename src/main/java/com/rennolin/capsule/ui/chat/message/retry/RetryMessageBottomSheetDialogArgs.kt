/*
 * Carries a Message and an SMS-retry flag as navigation arguments for the retry bottom sheet, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "message" and
 * "allowSMSRetry". The write methods choose Parcelable or Serializable storage by inspecting the
 * Message class. The read methods require both keys and throw IllegalArgumentException when one is
 * absent or null. Writers and readers must use the same key strings, so renaming a key on only one
 * side breaks every round trip.
 */
package com.rennolin.capsule.ui.chat.message.retry

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.module.core.models.chat.Message
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class RetryMessageBottomSheetDialogArgs(
    val message: Message,
    val allowSMSRetry: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the Message class, not on the instance, so every call takes the same
        // branch. Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
            result.putParcelable("message", this.message as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
            result.putSerializable("message", this.message as Serializable)
        } else {
            // Reached only when Message implements neither interface, and it is thrown before
            // allowSMSRetry is written.
            throw UnsupportedOperationException(Message::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putBoolean("allowSMSRetry", this.allowSMSRetry)
        return result
    }

    /**
     * Mirrors toBundle with identical keys, so fromSavedStateHandle can read back exactly what
     * this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
            result.set("message", this.message as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
            result.set("message", this.message as Serializable)
        } else {
            throw UnsupportedOperationException(Message::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.set("allowSMSRetry", this.allowSMSRetry)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RetryMessageBottomSheetDialogArgs {
            // Sets the class loader so the Message class can be resolved when the bundle's values
            // are unparcelled.
            bundle.classLoader = RetryMessageBottomSheetDialogArgs::class.java.classLoader
            val message: Message
            if (bundle.containsKey("message")) {
                if (!Parcelable::class.java.isAssignableFrom(Message::class.java) && !Serializable::class.java.isAssignableFrom(
                        Message::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Message::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored null fails the elvis check and throws IllegalArgumentException. A
                // stored value of another type fails the cast and throws ClassCastException
                // instead.
                message = bundle.get("message") as Message?
                    ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }

            // The key is checked first because getBoolean alone returns false for a missing key,
            // which would silently disable SMS retry.
            val allowSMSRetry = if (bundle.containsKey("allowSMSRetry")) {
                bundle.getBoolean("allowSMSRetry")
            } else {
                throw IllegalArgumentException("Required argument \"allowSMSRetry\" is missing and does not have an android:defaultValue")
            }

            return RetryMessageBottomSheetDialogArgs(message, allowSMSRetry)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RetryMessageBottomSheetDialogArgs {
            val message: Message
            if (savedStateHandle.contains("message")) {
                if (!Parcelable::class.java.isAssignableFrom(Message::class.java) && !Serializable::class.java.isAssignableFrom(
                        Message::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Message::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                message = savedStateHandle.get("message") as Message?
                    ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }

            val allowSMSRetry: Boolean
            if (savedStateHandle.contains("allowSMSRetry")) {
                // Unlike a Bundle boolean, the handle can hold a null Boolean, so null is rejected
                // explicitly here.
                allowSMSRetry = savedStateHandle.get("allowSMSRetry") as Boolean?
                    ?: throw IllegalArgumentException("Argument \"allowSMSRetry\" of type boolean does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"allowSMSRetry\" is missing and does not have an android:defaultValue")
            }

            return RetryMessageBottomSheetDialogArgs(message, allowSMSRetry)
        }
    }
}
