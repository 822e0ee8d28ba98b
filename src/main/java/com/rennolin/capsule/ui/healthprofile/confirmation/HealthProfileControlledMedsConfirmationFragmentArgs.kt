/*
 * Carries the one required HealthProfileState argument of the controlled-meds confirmation screen
 * and converts it to and from a Bundle or a SavedStateHandle under the key "healthProfileState".
 * The two writers, toBundle and toSavedStateHandle, pick Parcelable or Serializable storage by
 * checking HealthProfileState's class at runtime. The two readers, fromBundle and
 * fromSavedStateHandle, restore the value and throw when the key is absent or holds null. Writers
 * and readers must agree on that key string, since nothing else links them.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import java.io.Serializable

data class HealthProfileControlledMedsConfirmationFragmentArgs(
        val healthProfileState: HealthProfileState
) : NavArgs {
    /**
     * Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable;
     * a type implementing neither throws UnsupportedOperationException instead of returning a
     * Bundle without the argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
            result.putParcelable("healthProfileState", this.healthProfileState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
            result.putSerializable("healthProfileState", this.healthProfileState as
                    Serializable)
        } else {
            throw UnsupportedOperationException(HealthProfileState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same Parcelable-first order, but the value goes into a fresh
     * SavedStateHandle instead.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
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
        fun fromBundle(bundle: Bundle): HealthProfileControlledMedsConfirmationFragmentArgs {
            // Pointing the Bundle at this class's loader lets a custom Parcelable such as
            // HealthProfileState be unmarshalled, since the framework's default loader may not
            // find app classes.
            bundle.setClassLoader(HealthProfileControlledMedsConfirmationFragmentArgs::class.java.classLoader)
            val __healthProfileState : HealthProfileState?
            if (bundle.containsKey("healthProfileState")) {
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java) ||
                        Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    // The untyped value is cast to HealthProfileState?, so a value of another type
                    // fails here with ClassCastException, while null passes the cast and is
                    // rejected just below.
                    __healthProfileState = bundle.get("healthProfileState") as HealthProfileState?
                    if (__healthProfileState == null) {
                        throw IllegalArgumentException("Argument \"healthProfileState\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(HealthProfileState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default value exists, so a missing key is an error rather than a fallback,
                // and callers must always supply the argument.
                throw IllegalArgumentException("Required argument \"healthProfileState\" is missing and does not have an android:defaultValue")
            }
            return HealthProfileControlledMedsConfirmationFragmentArgs(__healthProfileState)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HealthProfileControlledMedsConfirmationFragmentArgs {
            // Applies the same key, type and null checks as fromBundle, without the class loader
            // step.
            val __healthProfileState : HealthProfileState?
            if (savedStateHandle.contains("healthProfileState")) {
                if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java) ||
                        Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    __healthProfileState =
                            savedStateHandle.get<HealthProfileState?>("healthProfileState")
                    if (__healthProfileState == null) {
                        throw IllegalArgumentException("Argument \"healthProfileState\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(HealthProfileState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"healthProfileState\" is missing and does not have an android:defaultValue")
            }
            return HealthProfileControlledMedsConfirmationFragmentArgs(__healthProfileState)
        }
    }
}
