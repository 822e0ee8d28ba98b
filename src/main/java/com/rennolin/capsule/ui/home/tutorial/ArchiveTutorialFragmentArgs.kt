/*
 * Carries the one required argument of the archive tutorial, medicationId, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "medicationId". Both factory methods throw
 * IllegalArgumentException when the key is absent or holds null. A built instance therefore always
 * has a non-null id.
 */
package com.rennolin.capsule.ui.home.tutorial

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ArchiveTutorialFragmentArgs(
    val medicationId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key must match the one read by fromBundle and fromSavedStateHandle.
        result.putString("medicationId", this.medicationId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("medicationId", this.medicationId)
        return result
    }

    companion object {
        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArchiveTutorialFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ArchiveTutorialFragmentArgs::class.java.classLoader)
            val __medicationId : String?
            if (bundle.containsKey("medicationId")) {
                __medicationId = bundle.getString("medicationId")
                if (__medicationId == null) {
                    throw IllegalArgumentException("Argument \"medicationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"medicationId\" is missing and does not have an android:defaultValue")
            }
            return ArchiveTutorialFragmentArgs(__medicationId)
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArchiveTutorialFragmentArgs {
            val __medicationId : String?
            if (savedStateHandle.contains("medicationId")) {
                // The lookup result is typed as String? from the declared variable.
                __medicationId = savedStateHandle["medicationId"]
                if (__medicationId == null) {
                    throw IllegalArgumentException("Argument \"medicationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"medicationId\" is missing and does not have an android:defaultValue")
            }
            return ArchiveTutorialFragmentArgs(__medicationId)
        }
    }
}
