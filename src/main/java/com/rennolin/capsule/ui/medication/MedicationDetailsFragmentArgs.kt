/*
 * Wraps one required MedicationDetailsState stored under the key "args" and converts it to and
 * from a Bundle or a SavedStateHandle. Writers choose the Parcelable or Serializable form by
 * checking at runtime which interface the state class implements. Readers first require the key,
 * then read it as a nullable state, then reject null, so an absent key and a stored null fail with
 * different messages. Each writer and its matching reader share the same key, which makes a round
 * trip work.
 */
package com.rennolin.capsule.ui.medication

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class MedicationDetailsFragmentArgs(
    val args: MedicationDetailsState
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the class rather than the instance, so every call takes the same branch.
        // Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(MedicationDetailsState::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationDetailsState::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(MedicationDetailsState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MedicationDetailsState::class.java)) {
            result.set("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationDetailsState::class.java)) {
            result.set("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(MedicationDetailsState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): MedicationDetailsFragmentArgs {
            // Sets the class loader to this class's loader so the Bundle can unparcel the app's
            // own state class when the value is read.
            bundle.classLoader = MedicationDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("args")) {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            val args : MedicationDetailsState?
            if (Parcelable::class.java.isAssignableFrom(MedicationDetailsState::class.java) ||
                    Serializable::class.java.isAssignableFrom(MedicationDetailsState::class.java)) {
                // Bundle.get is deprecated, hence the suppression. Casting to a nullable type lets
                // a stored null pass through to the explicit check below instead of failing the
                // cast.
                args = bundle.get("args") as MedicationDetailsState?
            } else {
                throw UnsupportedOperationException(MedicationDetailsState::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (args == null) {
                throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
            }
            return MedicationDetailsFragmentArgs(args)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MedicationDetailsFragmentArgs  {
            // The handle is checked for the same "args" key that toSavedStateHandle writes, so a
            // missing value fails here before any read.
            if (!savedStateHandle.contains("args")) {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            val args : MedicationDetailsState?
            if (Parcelable::class.java.isAssignableFrom(MedicationDetailsState::class.java) ||
                    Serializable::class.java.isAssignableFrom(MedicationDetailsState::class.java)) {
                // A stored null is read as null and then rejected below with its own message.
                args = savedStateHandle.get<MedicationDetailsState?>("args")
            } else {
                throw UnsupportedOperationException(MedicationDetailsState::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (args == null) {
                throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
            }
            return MedicationDetailsFragmentArgs(args)
        }
    }
}
