/*
 * Moves the single required source argument for the photo ID upload screen between a typed object
 * and either a navigation Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the
 * value under the key "source", and fromBundle and fromSavedStateHandle read it back under that
 * same key, so both sides must agree on it. Each path stores the value as Parcelable if
 * PhotoIDUploadSource implements it, otherwise as Serializable. If the type implements neither,
 * the path throws.
 */
package com.rennolin.capsule.ui.photoidupload

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.module.analytic.analytics.PhotoIDUploadSource
import java.io.Serializable

data class PhotoIDUploadFragmentArgs(
    val source: PhotoIDUploadSource
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared type, not the value, so the same branch runs for every
        // call; Parcelable wins if the type implements both.
        if (Parcelable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(PhotoIDUploadSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java)) {
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(PhotoIDUploadSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoIDUploadFragmentArgs {
            // Setting the class loader to this class's loader lets the Bundle rebuild Parcelable
            // or Serializable values of app classes when they are read.
            bundle.classLoader = PhotoIDUploadFragmentArgs::class.java.classLoader
            val __source : PhotoIDUploadSource?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java)) {
                    // A stored value that is not a PhotoIDUploadSource makes this cast throw
                    // ClassCastException rather than the IllegalArgumentException below.
                    __source = bundle.get("source") as PhotoIDUploadSource?
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PhotoIDUploadSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a null value are both rejected, since source has no default.
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return PhotoIDUploadFragmentArgs(__source)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotoIDUploadFragmentArgs {
            val __source : PhotoIDUploadSource?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java)) {
                    // The typed get infers PhotoIDUploadSource from the declared variable; an
                    // explicit null stored under the key reaches the null check below.
                    __source = savedStateHandle["source"]
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(PhotoIDUploadSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return PhotoIDUploadFragmentArgs(__source)
        }
    }
}
