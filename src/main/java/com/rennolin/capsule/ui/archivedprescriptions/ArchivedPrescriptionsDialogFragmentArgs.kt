/*
 * Carries the dialog's optional archived prescriptions array and converts it to and from a Bundle
 * or a SavedStateHandle under the archivedPrescriptions key. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. The read side needs the key to be present
 * but accepts a null value.
 */
package com.rennolin.capsule.ui.archivedprescriptions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.module.core.models.prescriptions.ArchivedPrescription

data class ArchivedPrescriptionsDialogFragmentArgs(
  val archivedPrescriptions: Array<ArchivedPrescription>?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null array is still written under the key, so fromBundle later finds the key and returns
    // null prescriptions instead of throwing.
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
    fun fromBundle(bundle: Bundle): ArchivedPrescriptionsDialogFragmentArgs {
      // The loader is set before reading so the parcelled ArchivedPrescription elements can be
      // rebuilt.
      bundle.setClassLoader(ArchivedPrescriptionsDialogFragmentArgs::class.java.classLoader)
      val prescriptions : Array<ArchivedPrescription>?
      if (bundle.containsKey("archivedPrescriptions")) {
        @Suppress("UNCHECKED_CAST")
        val parcelables = bundle.getParcelableArray("archivedPrescriptions")
				// Each element is cast on its own. An entry of another type throws
				// ClassCastException, and an empty array stays empty.
				prescriptions = parcelables?.map {
          it as ArchivedPrescription
        }?.toTypedArray()
      } else {
        // Only an absent key fails here. A key that holds null passes.
        throw IllegalArgumentException("Required argument \"archivedPrescriptions\" is missing and does not have an android:defaultValue")
      }
      return ArchivedPrescriptionsDialogFragmentArgs(prescriptions)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ArchivedPrescriptionsDialogFragmentArgs {
      val prescriptions : Array<ArchivedPrescription>?
      if (savedStateHandle.contains("archivedPrescriptions")) {
        @Suppress("UNCHECKED_CAST")
        val parcelables = savedStateHandle.get<Array<Parcelable>?>("archivedPrescriptions")
				// The stored value is read back as a Parcelable array and cast element by element,
				// as in fromBundle.
				prescriptions = parcelables?.map {
          it as ArchivedPrescription
        }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"archivedPrescriptions\" is missing and does not have an android:defaultValue")
      }
      return ArchivedPrescriptionsDialogFragmentArgs(prescriptions)
    }
  }
}
