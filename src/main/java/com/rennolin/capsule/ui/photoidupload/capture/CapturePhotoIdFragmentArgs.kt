/*
 * Carries the single navigation argument, a PhotoSelectedEvent.Source, into the capture screen
 * under the key "source", converting it to and from a Bundle or a SavedStateHandle. The writers
 * pick Parcelable or Serializable storage by checking the Source class at runtime. The readers
 * accept the value if the class is either type and return CHAT when the key is absent. A present
 * key holding null throws IllegalArgumentException, and a Source type that is neither throws
 * UnsupportedOperationException.
 */
package com.rennolin.capsule.ui.photoidupload.capture

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import java.io.Serializable

data class CapturePhotoIdFragmentArgs(
    val source: PhotoSelectedEvent.Source = PhotoSelectedEvent.Source.CHAT
) : NavArgs {
    /**
     * Parcelable is checked first, so a Source implementing both interfaces is stored with
     * putParcelable; one implementing neither leaves the bundle empty.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
            result.putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
            result.putSerializable("source", source as Serializable)
        }
        return result
    }

    /**
     * Uses the same key and the same Parcelable-first preference as toBundle, but writes into a
     * fresh SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
            result["source"] = source as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
            result["source"] = source as Serializable
        }
        return result
    }

    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CapturePhotoIdFragmentArgs {
            // Sets this class's loader on the bundle before reading, so the stored Source object
            // can be unmarshalled.
            bundle.classLoader = CapturePhotoIdFragmentArgs::class.java.classLoader
            var source: PhotoSelectedEvent.Source
            // A missing key yields CHAT, matching the constructor default; only a present but null
            // entry is rejected.
            if (bundle.containsKey("source")) {

                if (Parcelable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)
                ) {
                    // The nullable cast plus the elvis turns a null entry into
                    // IllegalArgumentException, while an entry of another type fails the cast with
                    // ClassCastException.
                    source = bundle.get("source") as PhotoSelectedEvent.Source?
                        ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")

                } else {
                    // Reached only when Source is neither Parcelable nor Serializable; an enum
                    // Source is Serializable through java.lang.Enum and never gets here.
                    throw UnsupportedOperationException(
                        PhotoSelectedEvent.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                source = PhotoSelectedEvent.Source.CHAT
            }
            return CapturePhotoIdFragmentArgs(source)
        }

        @Suppress("CanBeVal")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CapturePhotoIdFragmentArgs {
            // Applies the same rules as fromBundle, but with no class loader step.
            var source: PhotoSelectedEvent.Source
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)
                ) {
                    source = savedStateHandle.get<PhotoSelectedEvent.Source>("source")
                        ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(
                        PhotoSelectedEvent.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                source = PhotoSelectedEvent.Source.CHAT
            }
            return CapturePhotoIdFragmentArgs(source)
        }
    }
}
