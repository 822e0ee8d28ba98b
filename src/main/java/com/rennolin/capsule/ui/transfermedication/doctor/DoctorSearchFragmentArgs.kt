/*
 * Carries the single required MedicationTransferState argument of the doctor search screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "medicationTransferState".
 * Each conversion picks its storage call at runtime, testing Parcelable first and Serializable
 * second, and throws UnsupportedOperationException if the type is neither. Reading back throws
 * IllegalArgumentException when the key is absent or holds null, so an instance never holds a null
 * state.
 */
package com.rennolin.capsule.ui.transfermedication.doctor

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable

/**
 * Since the state is the only constructor property, equals, hashCode and copy depend on it alone.
 */
data class DoctorSearchFragmentArgs(
    val medicationTransferState: MedicationTransferState
) : NavArgs {
    @Suppress("CHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both Parcelable and Serializable
        // is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
            result.putParcelable("medicationTransferState", this.medicationTransferState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
            result.putSerializable("medicationTransferState", this.medicationTransferState as Serializable)
        } else {
            throw UnsupportedOperationException(MedicationTransferState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        // Starts from an empty handle that holds only this one key, using the same key and branch
        // order as toBundle so that fromSavedStateHandle can read it back.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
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
        fun fromBundle(bundle: Bundle): DoctorSearchFragmentArgs {
            // Points the bundle at this app's class loader so a Parcelable of an app class can be
            // unmarshalled; without it, reading such a value can fail with a class-not-found
            // error.
            bundle.classLoader = DoctorSearchFragmentArgs::class.java.classLoader
            val __medicationTransferState : MedicationTransferState?
            if (bundle.containsKey("medicationTransferState")) {
                if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
                        Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
                    // Bundle.get returns Any?, so a value stored under this key with a different
                    // type fails here with ClassCastException.
                    __medicationTransferState = bundle.get("medicationTransferState") as MedicationTransferState?
                } else {
                    throw UnsupportedOperationException(MedicationTransferState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected separately from a missing
                // key, and each case has its own message.
                if (__medicationTransferState == null) {
                    throw IllegalArgumentException("Argument \"medicationTransferState\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"medicationTransferState\" is missing and does not have an android:defaultValue")
            }
            return DoctorSearchFragmentArgs(__medicationTransferState)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DoctorSearchFragmentArgs {
            val __medicationTransferState : MedicationTransferState?
            if (savedStateHandle.contains("medicationTransferState")) {
                if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
                        Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
                    __medicationTransferState = savedStateHandle.get<MedicationTransferState?>("medicationTransferState")
                } else {
                    throw UnsupportedOperationException(MedicationTransferState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__medicationTransferState == null) {
                    throw IllegalArgumentException("Argument \"medicationTransferState\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"medicationTransferState\" is missing and does not have an android:defaultValue")
            }
            // After both checks the compiler treats the value as non-null, which satisfies the
            // non-null constructor parameter.
            return DoctorSearchFragmentArgs(__medicationTransferState)
        }
    }
}
