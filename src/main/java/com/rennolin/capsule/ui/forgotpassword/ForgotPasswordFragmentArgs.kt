/*
 * Converts the two forgot-password navigation arguments between this data class and Android's
 * Bundle and SavedStateHandle forms. The two writer methods always store both keys. The two reader
 * methods substitute the constructor defaults, false and an empty string, when a key is absent,
 * and throw IllegalArgumentException when a present key holds null. The key strings must match
 * exactly across all four methods, or a value written by one side silently reads back as its
 * default.
 */
package com.rennolin.capsule.ui.forgotpassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgotPasswordFragmentArgs(
    val passwordResetRequired: Boolean = false,
    val emailAddress: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("passwordResetRequired", this.passwordResetRequired)
        result.putString("emailAddress", this.emailAddress)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("passwordResetRequired", this.passwordResetRequired)
        result.set("emailAddress", this.emailAddress)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            // The bundle's class loader is set to the one that loaded this class before any value
            // is read from it.
            bundle.classLoader = ForgotPasswordFragmentArgs::class.java.classLoader
            val __passwordResetRequired : Boolean
            // A missing key gives false, matching the constructor default, so a Bundle without
            // arguments still produces a valid instance.
            if (bundle.containsKey("passwordResetRequired")) {
                __passwordResetRequired = bundle.getBoolean("passwordResetRequired")
            } else {
                __passwordResetRequired = false
            }
            val __emailAddress : String?
            if (bundle.containsKey("emailAddress")) {
                __emailAddress = bundle.getString("emailAddress")
                // A key that is present but mapped to null is rejected rather than defaulted, so
                // only a missing key yields the empty string.
                if (__emailAddress == null) {
                    throw java.lang.IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                __emailAddress = ""
            }
            return ForgotPasswordFragmentArgs(
                passwordResetRequired = __passwordResetRequired,
                emailAddress = __emailAddress
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgotPasswordFragmentArgs {
            val __passwordResetRequired : Boolean?
            if (savedStateHandle.contains("passwordResetRequired")) {
                // A SavedStateHandle can hold a boxed null under a Boolean key, so the value is
                // read as Boolean? and null is rejected explicitly.
                __passwordResetRequired = savedStateHandle.get<Boolean?>("passwordResetRequired")
                if (__passwordResetRequired == null) {
                    throw java.lang.IllegalArgumentException("Argument \"passwordResetRequired\" of type boolean does not support null values")
                }
            } else {
                __passwordResetRequired = false
            }
            val __emailAddress : String?
            if (savedStateHandle.contains("emailAddress")) {
                __emailAddress = savedStateHandle.get<String?>("emailAddress")
                if (__emailAddress == null) {
                    throw java.lang.IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value")
                }
            } else {
                __emailAddress = ""
            }
            return ForgotPasswordFragmentArgs(
                passwordResetRequired = __passwordResetRequired,
                emailAddress = __emailAddress
            )
        }
    }
}
