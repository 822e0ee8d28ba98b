/*
 * Carries the two launch arguments of the forgot-password sheet and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. Each reader treats a missing key as its
 * default (false, empty string) but throws IllegalArgumentException when a key is present with a
 * null value. The writers always store both keys, so a round trip through either container yields
 * an equal instance.
 */
package com.rennolin.capsule.ui.forgotpassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgotPasswordDialogFragmentArgs(
  val passwordResetRequired: Boolean = false,
  val emailAddress: String = "",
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
    fun fromBundle(bundle: Bundle): ForgotPasswordDialogFragmentArgs {
      // The class loader is set before reading, so values unparcelled from the bundle resolve
      // against this app's classes.
      bundle.classLoader = ForgotPasswordDialogFragmentArgs::class.java.classLoader
      val __passwordResetRequired : Boolean
      if (bundle.containsKey("passwordResetRequired")) {
        __passwordResetRequired = bundle.getBoolean("passwordResetRequired")
      } else {
        __passwordResetRequired = false
      }
      val __emailAddress : String?
      if (bundle.containsKey("emailAddress")) {
        __emailAddress = bundle.getString("emailAddress")
        // A key stored with a null string, e.g. putString("emailAddress", null), is present yet
        // null, so it is rejected rather than defaulted.
        if (__emailAddress == null) {
          throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        __emailAddress = ""
      }
      return ForgotPasswordDialogFragmentArgs(__passwordResetRequired, __emailAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ForgotPasswordDialogFragmentArgs {
      val __passwordResetRequired : Boolean?
      if (savedStateHandle.contains("passwordResetRequired")) {
        // This reads as a nullable Boolean because the handle is untyped; a stored null fails the
        // check below instead of being unboxed.
        __passwordResetRequired = savedStateHandle["passwordResetRequired"]
        if (__passwordResetRequired == null) {
          throw IllegalArgumentException("Argument \"passwordResetRequired\" of type boolean does not support null values")
        }
      } else {
        __passwordResetRequired = false
      }
      val __emailAddress : String?
      if (savedStateHandle.contains("emailAddress")) {
        __emailAddress = savedStateHandle["emailAddress"]
        if (__emailAddress == null) {
          throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value")
        }
      } else {
        __emailAddress = ""
      }
      return ForgotPasswordDialogFragmentArgs(__passwordResetRequired, __emailAddress)
    }
  }
}
