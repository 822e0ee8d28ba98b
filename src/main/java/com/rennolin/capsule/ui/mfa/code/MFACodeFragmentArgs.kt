/*
 * Carries one required navigation argument, an MFACodeFragmentParams under the key "args", between
 * a typed object and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle write it, and
 * fromBundle and fromSavedStateHandle read it back, throwing IllegalArgumentException when the key
 * is absent or holds null. Each path checks at runtime whether MFACodeFragmentParams is Parcelable
 * or Serializable and throws UnsupportedOperationException when it is neither.
 */
package com.rennolin.capsule.ui.mfa.code

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class MFACodeFragmentArgs(
    val args: MFACodeFragmentParams,
) : NavArgs {

    fun toBundle() = Bundle().also { bundle ->
        when {
            // Parcelable is tested first, so a params type that implements both interfaces is
            // stored as Parcelable.
            Parcelable::class.java.isAssignableFrom(MFACodeFragmentParams::class.java) ->
                bundle.putParcelable("args", this.args as Parcelable)

            Serializable::class.java.isAssignableFrom(MFACodeFragmentParams::class.java) ->
                bundle.putSerializable("args", this.args as Serializable)

            else -> throw UnsupportedOperationException(MFACodeFragmentParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Branches in the same order as toBundle, so both containers hold the value under the same key
     * and in the same form.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also { savedStateHandle ->
        when {
            Parcelable::class.java.isAssignableFrom(MFACodeFragmentParams::class.java) ->
                savedStateHandle["args"] = this.args as Parcelable

            Serializable::class.java.isAssignableFrom(MFACodeFragmentParams::class.java) ->
                savedStateHandle["args"] = this.args as Serializable

            else -> throw UnsupportedOperationException(MFACodeFragmentParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MFACodeFragmentArgs {
            // Gives the bundle this class's loader so that unparcelling the params can resolve the
            // app's classes.
            bundle.classLoader = MFACodeFragmentArgs::class.java.classLoader
            val __args :
                    MFACodeFragmentParams?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(MFACodeFragmentParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(MFACodeFragmentParams::class.java)
                ) {
                    // The nullable cast lets a stored null through to the check below, while a
                    // value of another type throws ClassCastException here.
                    __args = bundle.get("args") as MFACodeFragmentParams?
                    if (__args == null) {
                        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MFACodeFragmentParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a null value fail with different messages, and no default
                // value is substituted.
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return MFACodeFragmentArgs(__args)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MFACodeFragmentArgs {
            // contains checks only the key, so an entry stored as null passes it and is then
            // rejected by the null check after the read.
            val __action_args : MFACodeFragmentParams?
            if (savedStateHandle.contains("args")) {
                if (Parcelable::class.java.isAssignableFrom(MFACodeFragmentParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(MFACodeFragmentParams::class.java)
                ) {
                    __action_args = savedStateHandle["args"]
                    if (__action_args == null) {
                        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(MFACodeFragmentParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return MFACodeFragmentArgs(__action_args)
        }
    }
}
