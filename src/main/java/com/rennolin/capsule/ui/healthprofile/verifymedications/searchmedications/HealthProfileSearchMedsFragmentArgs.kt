/*
 * Carries the one required HealthProfileState navigation argument for the search-medications
 * screen and converts it to and from a Bundle and a SavedStateHandle under the key
 * "healthProfileState". The writers check the declared type at runtime and store the value as
 * Parcelable first, else as Serializable. The readers accept either form and cast it back. Both
 * readers throw IllegalArgumentException when the key is missing or holds null, so any instance
 * they build holds a non-null state.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import java.io.Serializable

data class HealthProfileSearchMedsFragmentArgs(
    val healthProfileState: HealthProfileState
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the runtime object, so every instance takes
        // the same branch; Parcelable wins if the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
            result.putParcelable("healthProfileState", this.healthProfileState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
            result.putSerializable("healthProfileState",
                    this.healthProfileState as Serializable)
        } else {
            // Reached only when HealthProfileState implements neither interface; all four
            // converters throw this same exception in that case.
            throw UnsupportedOperationException(HealthProfileState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
            // The key matches the Bundle key, so fromSavedStateHandle reads exactly what this
            // method writes.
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
        fun fromBundle(bundle: Bundle): HealthProfileSearchMedsFragmentArgs {
            // The Bundle needs this class loader before reading so that it can unparcel app
            // classes such as HealthProfileState.
            bundle.setClassLoader(HealthProfileSearchMedsFragmentArgs::class.java.classLoader)
            val __healthProfileState : HealthProfileState?
            if (bundle.containsKey("healthProfileState")) {
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java) ||
                        Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    // bundle.get returns the stored value untyped; the cast succeeds for what
                    // toBundle wrote, and a value of another type throws ClassCastException here.
                    __healthProfileState = bundle.get("healthProfileState") as HealthProfileState?
                } else {
                    throw UnsupportedOperationException(HealthProfileState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, separately from a key
                // that is absent.
                if (__healthProfileState == null) {
                    throw IllegalArgumentException("Argument \"healthProfileState\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so every caller must supply it before navigating.
                throw IllegalArgumentException("Required argument \"healthProfileState\" is missing and does not have an android:defaultValue")
            }
            return HealthProfileSearchMedsFragmentArgs(__healthProfileState)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HealthProfileSearchMedsFragmentArgs {
            val __healthProfileState : HealthProfileState?
            if (savedStateHandle.contains("healthProfileState")) {
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java) ||
                        Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    // Unlike fromBundle, no class loader is set before this read.
                    __healthProfileState =
                            savedStateHandle.get<HealthProfileState?>("healthProfileState")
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
            return HealthProfileSearchMedsFragmentArgs(__healthProfileState)
        }
    }
}
