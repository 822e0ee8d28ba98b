/*
 * Carries the single required CaptureInsuranceArgs navigation argument and converts it to and from
 * a Bundle or a SavedStateHandle under the key "captureInsuranceArgs". Writing chooses the
 * Parcelable or the Serializable path by checking at runtime which interface the
 * CaptureInsuranceArgs class implements. Reading first checks that the key is present, then
 * repeats the same type check, then rejects a stored null. Both sides must use the same key
 * string, because a mismatch only shows up as the missing-argument exception.
 */
package com.rennolin.capsule.ui.insurance.capture

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CaptureInsuranceFragmentArgs(

    val captureInsuranceArgs: CaptureInsuranceArgs

) : NavArgs {

    /**
     * Builds a new Bundle that holds only this argument. Parcelable is tested first, so a class
     * that implements both interfaces is stored as a Parcelable.
     */
    fun toBundle(): Bundle {

        val parcelableClass = CaptureInsuranceArgs::class.java

        val result = Bundle()

        when {

            Parcelable::class.java.isAssignableFrom(parcelableClass) -> {

                result.putParcelable("captureInsuranceArgs", captureInsuranceArgs as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(parcelableClass) -> {

                result.putSerializable("captureInsuranceArgs", captureInsuranceArgs as Serializable)
            }

            else -> {

                // Reached only when CaptureInsuranceArgs implements neither interface. The check
                // is on the class, not the value, so it then fails for every instance alike.
                val className = parcelableClass.name

                throw UnsupportedOperationException(
                    "$className must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        return result
    }

    /**
     * Follows the same Parcelable-first ordering as toBundle, but writes into a new
     * SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {

        val parcelableClass = CaptureInsuranceArgs::class.java

        val result = SavedStateHandle()

        when {

            Parcelable::class.java.isAssignableFrom(parcelableClass) -> {

                result.set("captureInsuranceArgs", captureInsuranceArgs as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(parcelableClass) -> {

                result.set("captureInsuranceArgs", captureInsuranceArgs as Serializable)
            }

            else -> {

                val className = parcelableClass.name

                throw UnsupportedOperationException(
                    "$className must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        return result
    }

    companion object {

        @JvmStatic
        @SuppressWarnings("deprecation")
        fun fromBundle(bundle: Bundle): CaptureInsuranceFragmentArgs {

            // Set before any read, so the Bundle uses this app's class loader when it rebuilds the
            // CaptureInsuranceArgs object.
            bundle.classLoader = CaptureInsuranceFragmentArgs::class.java.classLoader

            val argument = "captureInsuranceArgs"

            // A missing key and a key mapped to null are handled apart: a missing key fails here,
            // and a null value fails after the read below.
            val doesNotContain = bundle.containsKey(argument).not()

            if (doesNotContain) {

                val message = "Required argument \"$argument\" is missing and does not have an android:defaultValue"

                throw IllegalArgumentException(message)
            }

            val parcelableClass = CaptureInsuranceArgs::class.java

            // Only validates the type. Both supported branches do nothing, and the value is read
            // the same way in either case.
            when {

                Parcelable::class.java.isAssignableFrom(parcelableClass) -> Unit

                Serializable::class.java.isAssignableFrom(parcelableClass) -> Unit

                else -> {

                    val className = parcelableClass.name

                    val message = "$className must implement Parcelable or Serializable or must be an Enum."

                    throw UnsupportedOperationException(message)
                }
            }

            // This untyped get is the reason for the deprecation suppression above. A stored value
            // of some other type makes this cast throw ClassCastException rather than the
            // IllegalArgumentException below.
            val captureInsuranceArgs = bundle.get(argument) as CaptureInsuranceArgs?

            if (captureInsuranceArgs == null) {

                val message = "Argument \"$argument\" is marked as non-null but was passed a null value."

                throw IllegalArgumentException(message)
            }

            return CaptureInsuranceFragmentArgs(captureInsuranceArgs)
        }

        /**
         * Runs the same checks as fromBundle, in the same order, but sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CaptureInsuranceFragmentArgs {

            val argument = "captureInsuranceArgs"

            val doesNotContain = savedStateHandle.contains(argument).not()

            if (doesNotContain) {

                val message = "Required argument \"$argument\" is missing and does not have an android:defaultValue"

                throw IllegalArgumentException(message)
            }

            val parcelableClass = CaptureInsuranceArgs::class.java

            when {

                Parcelable::class.java.isAssignableFrom(parcelableClass) -> Unit

                Serializable::class.java.isAssignableFrom(parcelableClass) -> Unit

                else -> {

                    val className = parcelableClass.name

                    val message = "$className must implement Parcelable or Serializable or must be an Enum."

                    throw UnsupportedOperationException(message)
                }
            }

            // Both an absent key and a stored null end in IllegalArgumentException, so a
            // successful return always holds a non-null argument.
            val captureInsuranceArgs = savedStateHandle.get<CaptureInsuranceArgs>(argument)

            if (captureInsuranceArgs == null) {

                val message = "Argument \"$argument\" is marked as non-null but was passed a null value"

                throw IllegalArgumentException(message)
            }

            return CaptureInsuranceFragmentArgs(captureInsuranceArgs)
        }
    }
}
