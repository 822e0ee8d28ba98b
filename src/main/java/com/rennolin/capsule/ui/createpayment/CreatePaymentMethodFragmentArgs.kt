/*
 * Carries the single required navigation argument `source` and converts it to and from a Bundle or
 * a SavedStateHandle under the key "source". Writing chooses the Parcelable or Serializable form
 * by checking at runtime which interface ManagePaymentsSource implements. Reading first checks
 * that the key is present, then that the type is Parcelable or Serializable, then that the value
 * is non-null, and throws otherwise. Because each pair uses the same key, toBundle/fromBundle and
 * toSavedStateHandle/fromSavedStateHandle round-trip.
 */
package com.rennolin.capsule.ui.createpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.module.analytic.analytics.ManagePaymentsSource
import java.io.Serializable

data class CreatePaymentMethodFragmentArgs(
    val source: ManagePaymentsSource
) : NavArgs {
    /**
     * The cast warning is suppressed because the compiler cannot prove ManagePaymentsSource is
     * Parcelable; the isAssignableFrom check guards the cast at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable, while an enum, which is Serializable, takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(ManagePaymentsSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManagePaymentsSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(ManagePaymentsSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ManagePaymentsSource::class.java)) {
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManagePaymentsSource::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(ManagePaymentsSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreatePaymentMethodFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal a Parcelable
            // ManagePaymentsSource with this app's classes.
            bundle.classLoader = CreatePaymentMethodFragmentArgs::class.java.classLoader
            // containsKey separates a missing key from a key stored with a null value, which is
            // rejected further down with a different message.
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ManagePaymentsSource::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ManagePaymentsSource::class.java)) {
                throw UnsupportedOperationException(ManagePaymentsSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns an untyped object; the nullable cast turns a stored null into
            // null, while a stored object of another type fails here with ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val source : ManagePaymentsSource? = bundle.get("source") as ManagePaymentsSource?
            if (source == null) {
                throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            }
            return CreatePaymentMethodFragmentArgs(source)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreatePaymentMethodFragmentArgs {
            if (!savedStateHandle.contains("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ManagePaymentsSource::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ManagePaymentsSource::class.java)) {
                throw UnsupportedOperationException(ManagePaymentsSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The SavedStateHandle getter is generic, so the value is returned as the declared
            // type without an explicit cast.
            val source : ManagePaymentsSource? = savedStateHandle["source"]
            if (source == null) {
                throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
            }
            return CreatePaymentMethodFragmentArgs(source)
        }
    }
}
