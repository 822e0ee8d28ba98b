/*
 * Carries the single tipValue navigation argument for the tip dialog. It converts that value to
 * and from a Bundle or SavedStateHandle, always under the key "tipValue".
 */
package com.rennolin.capsule.ui.checkout.tipping

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TipEditModalFragmentArgs(
    val tipValue: Float
) : NavArgs {
    /**
     * Round trip example: TipEditModalFragmentArgs(2.5f).toBundle() holds tipValue=2.5f, and
     * fromBundle on it returns an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putFloat("tipValue", this.tipValue)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["tipValue"] = this.tipValue
        return result
    }

    companion object {
        @JvmStatic
        @SuppressWarnings("deprecation")
        fun fromBundle(bundle: Bundle): TipEditModalFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(TipEditModalFragmentArgs::class.java.classLoader)
            val __tipValue : Float
            // The key check is needed because getFloat returns 0f for a missing key, which would
            // look the same as a real zero tip.
            if (bundle.containsKey("tipValue")) {
                __tipValue = bundle.getFloat("tipValue")
            } else {
                throw IllegalArgumentException("Required argument \"tipValue\" is missing and does not have an android:defaultValue")
            }
            return TipEditModalFragmentArgs(__tipValue)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TipEditModalFragmentArgs {
            val __tipValue : Float?
            if (savedStateHandle.contains("tipValue")) {
                __tipValue = savedStateHandle["tipValue"]
                // A handle can store an explicit null under the key, but the argument type is
                // non-null, so that case is rejected.
                if (__tipValue == null) {
                    throw IllegalArgumentException("Argument \"tipValue\" of type float does not support null values")
                }
            } else {
                // A missing key fails the same way as in fromBundle, since the argument has no
                // default.
                throw IllegalArgumentException("Required argument \"tipValue\" is missing and does not have an android:defaultValue")
            }
            return TipEditModalFragmentArgs(__tipValue)
        }
    }
}
