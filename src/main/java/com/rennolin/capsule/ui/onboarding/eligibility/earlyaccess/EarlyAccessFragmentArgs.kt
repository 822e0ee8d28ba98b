/*
 * Carries the one required argument of the early-access screen, the zip code, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "zip_code". Each from-method reads back
 * what the matching to-method writes, so a round trip gives an equal instance. Neither supplies a
 * default: a missing key and a key holding null both throw IllegalArgumentException, each with its
 * own message.
 */
package com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class EarlyAccessFragmentArgs(
  val zipCode: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("zip_code", this.zipCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("zip_code", this.zipCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EarlyAccessFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = EarlyAccessFragmentArgs::class.java.classLoader
      val __zipCode : String?
      if (bundle.containsKey("zip_code")) {
        __zipCode = bundle.getString("zip_code")
        // A present key with a null value is checked apart from a missing key, so the value passed
        // on is never null.
        if (__zipCode == null) {
          throw IllegalArgumentException("Argument \"zip_code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zip_code\" is missing and does not have an android:defaultValue")
      }
      return EarlyAccessFragmentArgs(__zipCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EarlyAccessFragmentArgs {
      val __zipCode : String?
      if (savedStateHandle.contains("zip_code")) {
        __zipCode = savedStateHandle["zip_code"]
        if (__zipCode == null) {
          throw IllegalArgumentException("Argument \"zip_code\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zip_code\" is missing and does not have an android:defaultValue")
      }
      return EarlyAccessFragmentArgs(__zipCode)
    }
  }
}
