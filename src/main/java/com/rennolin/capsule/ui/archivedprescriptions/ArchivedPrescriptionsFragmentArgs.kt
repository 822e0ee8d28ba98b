/*
 * Holds the list fragment's optional archived prescriptions array under archivedPrescriptions, the
 * key ArchivedPrescriptionsDialogFragment writes into its graph's start arguments. The Bundle and
 * SavedStateHandle round trips work in pairs, and reading needs the key to be present.
 */
package com.rennolin.capsule.ui.archivedprescriptions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.module.core.models.prescriptions.ArchivedPrescription

data class ArchivedPrescriptionsFragmentArgs(
  val archivedPrescriptions: Array<ArchivedPrescription>?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Writing null keeps the key present, so the later read yields null rather than an exception.
    result.putParcelableArray("archivedPrescriptions", this.archivedPrescriptions as Array<out Parcelable>?)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("archivedPrescriptions", this.archivedPrescriptions)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArchivedPrescriptionsFragmentArgs {
      // Without this loader the Bundle may fail to unparcel ArchivedPrescription elements.
      bundle.setClassLoader(ArchivedPrescriptionsFragmentArgs::class.java.classLoader)
      val prescriptions : Array<ArchivedPrescription>?
      if (bundle.containsKey("archivedPrescriptions")) {
        @Suppress("UNCHECKED_CAST")
        val parcelables = bundle.getParcelableArray("archivedPrescriptions")
				// Elements are cast one by one into a new typed array, and a wrong element type
				// throws ClassCastException.
				prescriptions = parcelables?.map {
          it as ArchivedPrescription
        }?.toTypedArray()
      } else {
        // Only a missing key reaches this branch. A stored null does not.
        throw IllegalArgumentException("Required argument \"archivedPrescriptions\" is missing and does not have an android:defaultValue")
      }
      return ArchivedPrescriptionsFragmentArgs(prescriptions)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ArchivedPrescriptionsFragmentArgs {
      val prescriptions : Array<ArchivedPrescription>?
      if (savedStateHandle.contains("archivedPrescriptions")) {
        @Suppress("UNCHECKED_CAST")
        val parcelables = savedStateHandle.get<Array<Parcelable>?>("archivedPrescriptions")
				// A null stored value gives null prescriptions. An empty array gives an empty
				// result.
				prescriptions = parcelables?.map {
          it as ArchivedPrescription
        }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"archivedPrescriptions\" is missing and does not have an android:defaultValue")
      }
      return ArchivedPrescriptionsFragmentArgs(prescriptions)
    }
  }
}
