/*
 * Carries the one required MedicationTransferState argument for the pharmacy and doctor selector
 * screen, and converts it to and from a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write it under the key "medicationTransferState". fromBundle and
 * fromSavedStateHandle read that same key back, so the literal must match in all four methods.
 * Writers and readers all throw UnsupportedOperationException when the state class is neither
 * Parcelable nor Serializable. The readers also throw IllegalArgumentException when the key is
 * missing or holds null.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The state is non-null, and as a data class two instances holding equal states compare equal.
 */
data class PharmacyDoctorSelectorFragmentArgs(
        val medicationTransferState: MedicationTransferState
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a state class implementing both is stored
        // with putParcelable. The test is on the declared class rather than the instance, so every
        // call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
            result.putParcelable("medicationTransferState", this.medicationTransferState as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
            result.putSerializable("medicationTransferState", this.medicationTransferState as
                    Serializable)
        } else {
            throw UnsupportedOperationException(MedicationTransferState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
            // set accepts any value, so the casts here only mirror the branch chosen, with the
            // same Parcelable-first order as toBundle.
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
        fun fromBundle(bundle: Bundle): PharmacyDoctorSelectorFragmentArgs {
            // The bundle is given this class's loader before reading so that it can unmarshal the
            // app's own Parcelable or Serializable state class.
            bundle.setClassLoader(PharmacyDoctorSelectorFragmentArgs::class.java.getClassLoader())
            val _arg_medicationTransferState: MedicationTransferState?
            if (bundle.containsKey("medicationTransferState")) {
                if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
                        Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
                    // The cast to MedicationTransferState? lets a null value through to the check
                    // below, while a value of any other type under this key fails the cast.
                    _arg_medicationTransferState =
                            bundle.get("medicationTransferState") as MedicationTransferState?
                } else {
                    throw UnsupportedOperationException(MedicationTransferState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected here, separately from a missing key,
                // which is rejected in the outer else.
                if (_arg_medicationTransferState == null) {
                    throw IllegalArgumentException("Argument \"medicationTransferState\" is marked as non-null but was passed a null value.")
                } else {
                    return PharmacyDoctorSelectorFragmentArgs(_arg_medicationTransferState)
                }
            } else {
                throw IllegalArgumentException("Required argument \"medicationTransferState\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PharmacyDoctorSelectorFragmentArgs {
            val _arg_medicationTransferState: MedicationTransferState?
            if (savedStateHandle.contains("medicationTransferState")) {
                if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java) ||
                        Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
                    _arg_medicationTransferState =
                            savedStateHandle.get<MedicationTransferState>("medicationTransferState")
                } else {
                    throw UnsupportedOperationException(MedicationTransferState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The null rule matches fromBundle, so both readers accept and reject the same
                // inputs.
                if (_arg_medicationTransferState == null) {
                    throw IllegalArgumentException("Argument \"medicationTransferState\" is marked as non-null but was passed a null value")
                } else {
                    return PharmacyDoctorSelectorFragmentArgs(_arg_medicationTransferState)
                }
            } else {
                throw IllegalArgumentException("Required argument \"medicationTransferState\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
