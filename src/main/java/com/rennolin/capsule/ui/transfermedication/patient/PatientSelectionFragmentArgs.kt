/*
 * Carries the single required navigation argument, a MedicationTransferState, into and out of a
 * Bundle or SavedStateHandle under the key "medicationTransferState". Each direction checks at
 * runtime whether the type implements Parcelable or Serializable, trying Parcelable first, and
 * throws UnsupportedOperationException if neither holds. Reading throws IllegalArgumentException
 * when the key is absent or holds null, so a successfully built instance always has a non-null
 * state. Writers and readers must use the same key string for a round trip to work.
 */
package com.rennolin.capsule.ui.transfermedication.patient

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable

data class PatientSelectionFragmentArgs(
    val medicationTransferState: MedicationTransferState
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable rather than putSerializable.
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
            result.putParcelable("medicationTransferState", this.medicationTransferState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
            result.putSerializable(
                "medicationTransferState",
                this.medicationTransferState as Serializable
            )
        } else {
            throw UnsupportedOperationException(MedicationTransferState::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
            // Uses the same Parcelable-first order as toBundle, so both containers receive the
            // value through the same interface.
            result.set("medicationTransferState", this.medicationTransferState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
            result.set("medicationTransferState", this.medicationTransferState as Serializable)
        } else {
            throw UnsupportedOperationException(MedicationTransferState::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PatientSelectionFragmentArgs {
            // Sets the loader the bundle uses to unparcel custom classes, so
            // MedicationTransferState can be recreated when the value is read.
            bundle.classLoader = PatientSelectionFragmentArgs::class.java.classLoader
            val __medicationTransferState : MedicationTransferState?
            if (bundle.containsKey("medicationTransferState")) {
                if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
                    Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)
                ) {
                    // The untyped get serves both storage forms; a value of another type under the
                    // key makes this cast throw ClassCastException.
                    __medicationTransferState = bundle.get("medicationTransferState") as MedicationTransferState?
                } else {
                    throw UnsupportedOperationException(MedicationTransferState::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected apart from a missing key,
                // giving a distinct error message.
                if (__medicationTransferState == null) {
                    throw IllegalArgumentException("Argument \"medicationTransferState\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"medicationTransferState\" is missing and does not have an android:defaultValue")
            }
            return PatientSelectionFragmentArgs(__medicationTransferState)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientSelectionFragmentArgs {
            val __medicationTransferState : MedicationTransferState?
            if (savedStateHandle.contains("medicationTransferState")) {
                if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
                    Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)
                ) {
                    // Reads through SavedStateHandle's generic get, taking the type from the
                    // declaration instead of the explicit cast used in fromBundle.
                    __medicationTransferState = savedStateHandle["medicationTransferState"]
                } else {
                    throw UnsupportedOperationException(MedicationTransferState::class.java.name + " " +
                            "must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a stored null is refused so the constructor receives a
                // non-null value.
                if (__medicationTransferState == null) {
                    throw IllegalArgumentException("Argument \"medicationTransferState\" is " +
                            "marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"medicationTransferState\" is missing and does not have an android:defaultValue")
            }
            return PatientSelectionFragmentArgs(__medicationTransferState)
        }
    }
}
