/*
 * Converts the dialog's one navigation argument, the photo source, between a typed object and the
 * Bundle or SavedStateHandle forms that navigation passes around. Writing checks whether the
 * Source type implements Parcelable, and otherwise Serializable, and stores the value under the
 * key "source". Reading uses the same key and the same check, so both sides must agree on them. A
 * missing key yields CHAT, while a key that is present but holds null is rejected.
 */
package com.rennolin.capsule.ui.photoupload

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import java.io.Serializable

data class PhotoUploadSelectionDialogArgs(
    val source: PhotoSelectedEvent.Source = PhotoSelectedEvent.Source.CHAT
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable. If
        // the type implements neither, the bundle stays empty, and reading it back with fromBundle
        // returns the CHAT default.
        if (Parcelable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
            __result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
            __result.putSerializable("source", this.source as Serializable)
        }
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
            __result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
            __result.set("source", this.source as Serializable)
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoUploadSelectionDialogArgs {
            // Setting the class loader before reading lets the bundle rebuild a value whose class
            // belongs to the app.
            bundle.classLoader = PhotoUploadSelectionDialogArgs::class.java.classLoader
            val __source : PhotoSelectedEvent.Source?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java) ||
                        Serializable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
                    // The stored value is cast straight back to Source, so a value of any other
                    // type under this key fails the cast.
                    __source = bundle.get("source") as PhotoSelectedEvent.Source?
                  if (__source == null) {
                      throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                  }
                } else {
                  throw UnsupportedOperationException(PhotoSelectedEvent.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key falls back to the same default as the constructor, so callers may
                // omit the argument.
                __source = PhotoSelectedEvent.Source.CHAT
            }
            return PhotoUploadSelectionDialogArgs(__source)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PhotoUploadSelectionDialogArgs {
            // Mirrors fromBundle: same key, same Parcelable-or-Serializable check, same CHAT
            // default and same rejection of null, but without the class loader step.
            val __source : PhotoSelectedEvent.Source?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java) ||
                        Serializable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
                    __source = savedStateHandle.get<PhotoSelectedEvent.Source?>("source")
                  if (__source == null) {
                      throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                  }
                } else {
                  throw UnsupportedOperationException(PhotoSelectedEvent.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __source = PhotoSelectedEvent.Source.CHAT
            }
            return PhotoUploadSelectionDialogArgs(__source)
        }
    }
}
