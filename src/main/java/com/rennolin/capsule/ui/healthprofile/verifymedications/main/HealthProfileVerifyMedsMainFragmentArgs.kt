/*
 * Carries the one required HealthProfileState argument for the medication verification screen and
 * moves it into and out of a Bundle or a SavedStateHandle under the key "healthProfileState". The
 * write methods and the read methods in the companion must use the same key string, because that
 * string is the only link between a stored value and its reader. Each path checks at runtime
 * whether HealthProfileState is Parcelable or Serializable, tries Parcelable first, and throws
 * UnsupportedOperationException when it is neither.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import java.io.Serializable

data class HealthProfileVerifyMedsMainFragmentArgs(
    val healthProfileState: HealthProfileState
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the class, not the instance, so every call takes the same branch; a
        // type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
            result.putParcelable("healthProfileState", this.healthProfileState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
            result.putSerializable("healthProfileState", this.healthProfileState as Serializable)
        } else {
            throw UnsupportedOperationException(HealthProfileState::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same branch order as toBundle, but returns a new handle that holds only this one
     * key.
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
        fun fromBundle(bundle: Bundle): HealthProfileVerifyMedsMainFragmentArgs {
            // Setting the class loader before any read lets the Bundle find the app's
            // HealthProfileState class when it unparcels the value; without it, that lookup could
            // fail.
            bundle.classLoader = HealthProfileVerifyMedsMainFragmentArgs::class.java.classLoader
            if (bundle.containsKey("healthProfileState")) {
                // The type check runs only once the key is known to be present, so a missing key
                // reports the missing-argument error below rather than this one.
                if (!Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java) &&
                        !Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    throw UnsupportedOperationException(HealthProfileState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null comes back as null here, and the check
                // below turns that into an IllegalArgumentException rather than letting it surface
                // later.
                val healthProfileState = bundle.get("healthProfileState") as HealthProfileState?
                if (healthProfileState == null) {
                    throw IllegalArgumentException(
                            "Argument \"healthProfileState\" is marked as non-null but was passed a null value.")
                }
                return HealthProfileVerifyMedsMainFragmentArgs(healthProfileState)
            } else {
                // No default value is declared, so an absent key always fails.
                throw IllegalArgumentException(
                        "Required argument \"healthProfileState\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HealthProfileVerifyMedsMainFragmentArgs {
            // Mirrors fromBundle, except that no class loader is set, because a SavedStateHandle
            // is not a Bundle.
            if (savedStateHandle.contains("healthProfileState")) {
                if (!Parcelable::class.java.isAssignableFrom(HealthProfileState::class.java) &&
                        !Serializable::class.java.isAssignableFrom(HealthProfileState::class.java)) {
                    throw UnsupportedOperationException(HealthProfileState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a present key holding null reaches the explicit null check.
                val healthProfileState = savedStateHandle.get<HealthProfileState?>("healthProfileState")
                if (healthProfileState == null) {
                    throw IllegalArgumentException(
                            "Argument \"healthProfileState\" is marked as non-null but was passed a null value")
                }
                return HealthProfileVerifyMedsMainFragmentArgs(healthProfileState)
            } else {
                throw IllegalArgumentException(
                        "Required argument \"healthProfileState\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
