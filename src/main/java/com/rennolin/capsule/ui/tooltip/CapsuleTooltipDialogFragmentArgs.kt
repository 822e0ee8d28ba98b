/*
 * Converts the single required tooltip argument of the tooltip sheet between a Bundle or a
 * SavedStateHandle and a typed object, always under the key "tooltip". toBundle and
 * toSavedStateHandle write the value, storing it as Parcelable when the CapsuleTooltip class
 * implements Parcelable and as Serializable otherwise. fromBundle and fromSavedStateHandle read it
 * back. Reading throws IllegalArgumentException when the key is missing or holds null. Every path
 * throws UnsupportedOperationException when the type supports neither interface.
 */
package com.rennolin.capsule.ui.tooltip

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.module.core.models.CapsuleTooltip
import java.io.Serializable

data class CapsuleTooltipDialogFragmentArgs(
    val tooltip: CapsuleTooltip
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class rather than the value, so every tooltip takes the same
        // branch; an enum passes the Serializable check unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
            result.putParcelable("tooltip", this.tooltip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
            result.putSerializable("tooltip", this.tooltip as Serializable)
        } else {
            throw UnsupportedOperationException(CapsuleTooltip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
            result.set("tooltip", this.tooltip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
            result.set("tooltip", this.tooltip as Serializable)
        } else {
            throw UnsupportedOperationException(CapsuleTooltip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CapsuleTooltipDialogFragmentArgs {
            // Sets the class loader so that a Parcelable value can be unmarshalled with this app's
            // classes.
            bundle.classLoader = CapsuleTooltipDialogFragmentArgs::class.java.classLoader
            val __tooltip : CapsuleTooltip?
            if (bundle.containsKey("tooltip")) {
                if (Parcelable::class.java.isAssignableFrom(CapsuleTooltip::class.java) ||
                        Serializable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
                    // Bundle.get returns an untyped value, so the cast throws ClassCastException
                    // if the key holds some other type.
                    __tooltip = bundle.get("tooltip") as CapsuleTooltip?
                } else {
                    throw UnsupportedOperationException(CapsuleTooltip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well, because the tooltip
                // property is non-null.
                if (__tooltip == null) {
                    throw IllegalArgumentException("Argument \"tooltip\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so a bundle without the key can't produce arguments.
                throw IllegalArgumentException("Required argument \"tooltip\" is missing and does not have an android:defaultValue")
            }
            return CapsuleTooltipDialogFragmentArgs(__tooltip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CapsuleTooltipDialogFragmentArgs {
            val __tooltip : CapsuleTooltip?
            if (savedStateHandle.contains("tooltip")) {
                if (Parcelable::class.java.isAssignableFrom(CapsuleTooltip::class.java) ||
                        Serializable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
                    // The typed get performs no checked cast here, so a value of the wrong type
                    // surfaces only when it is used as a CapsuleTooltip.
                    __tooltip = savedStateHandle.get<CapsuleTooltip?>("tooltip")
                } else {
                    throw UnsupportedOperationException(CapsuleTooltip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tooltip == null) {
                    throw IllegalArgumentException("Argument \"tooltip\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tooltip\" is missing and does not have an android:defaultValue")
            }
            return CapsuleTooltipDialogFragmentArgs(__tooltip)
        }
    }
}
