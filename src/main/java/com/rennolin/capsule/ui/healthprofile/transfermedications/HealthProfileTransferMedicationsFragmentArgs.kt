/*
 * Converts the single required HealthProfileState argument of the transfer-medications screen
 * between a typed object and either a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the value under the key "healthProfileState". fromBundle and
 * fromSavedStateHandle read it back from the same key, so that key string must stay identical in
 * all four methods. Each path checks the declared class: Parcelable first, then Serializable, and
 * otherwise it throws UnsupportedOperationException. The readers also throw
 * IllegalArgumentException when the key is absent or holds null, so a built instance always has a
 * non-null state.
 */
package com.rennolin.capsule.ui.healthprofile.transfermedications

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import java.io.Serializable

data class HealthProfileTransferMedicationsFragmentArgs(
    val healthProfileState: HealthProfileState,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
            result.putParcelable("healthProfileState", this.healthProfileState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
            result.putSerializable("healthProfileState",
                    this.healthProfileState as Serializable)
        } else {
            // The check is on the declared class, not the instance, so this branch fails for every
            // value once the type implements neither interface.
            throw UnsupportedOperationException(HealthProfileState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
            // The handle stores the object itself under the key, with the same Parcelable-first
            // cast as toBundle.
            result.set("healthProfileState", this.healthProfileState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
            result.set("healthProfileState", this.healthProfileState as Serializable)
        } else {
            throw UnsupportedOperationException(HealthProfileState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthProfileTransferMedicationsFragmentArgs {
            // The class loader must be set before reading so the Bundle can unmarshal
            // HealthProfileState with this app's classes.
            bundle.classLoader =
                    HealthProfileTransferMedicationsFragmentArgs::class.java.classLoader
            val __healthProfileState : HealthProfileState?
            if (bundle.containsKey("healthProfileState")) {
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java) ||
                        Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    // Bundle.get returns the stored object whichever put method wrote it; the
                    // nullable cast lets a stored null reach the check below instead of failing
                    // here.
                    __healthProfileState =
                            bundle.get("healthProfileState") as HealthProfileState?
                } else {
                    throw UnsupportedOperationException(HealthProfileState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key.
                if (__healthProfileState == null) {
                    throw IllegalArgumentException("Argument \"healthProfileState\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists for this argument, so a caller that omits it fails here.
                throw IllegalArgumentException("Required argument \"healthProfileState\" is missing and does not have an android:defaultValue")
            }
            return HealthProfileTransferMedicationsFragmentArgs(__healthProfileState)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HealthProfileTransferMedicationsFragmentArgs {
            val __healthProfileState : HealthProfileState?
            if (savedStateHandle.contains("healthProfileState")) {
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java) ||
                        Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    // No class loader step is needed, because the handle returns the value as it
                    // was set, cast unchecked to HealthProfileState?.
                    __healthProfileState = savedStateHandle.get<HealthProfileState?>("healthProfileState")
                } else {
                    throw UnsupportedOperationException(HealthProfileState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__healthProfileState == null) {
                    throw IllegalArgumentException("Argument \"healthProfileState\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"healthProfileState\" is missing and does not have an android:defaultValue")
            }
            return HealthProfileTransferMedicationsFragmentArgs(__healthProfileState)
        }
    }
}
