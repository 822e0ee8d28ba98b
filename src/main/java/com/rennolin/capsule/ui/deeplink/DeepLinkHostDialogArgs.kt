/*
 * Holds the dialog's navigation arguments: a required Intent and an id that defaults to "test".
 * The arguments are written to and read from a Bundle or a SavedStateHandle under the keys
 * "intent" and "id". Intent implements Parcelable, so every Parcelable/Serializable check takes
 * its first branch and the exceptions in the else branches are not reached for this type. When
 * reading, a missing or null intent throws IllegalArgumentException. A missing id falls back to
 * "test", but an id key that is present with a null value also throws.
 */
package com.rennolin.capsule.ui.deeplink

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class DeepLinkHostDialogArgs(
    public val intent: Intent,
    public val id: String = "test"
) : NavArgs {
    /**
     * Produces a Bundle that fromBundle can read back into an equal instance.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Always true for Intent, so the intent is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
            result.putParcelable("intent", this.intent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
            result.putSerializable("intent", this.intent as Serializable)
        } else {
            throw UnsupportedOperationException(Intent::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("id", this.id)
        return result
    }

    /**
     * Mirrors toBundle using the same keys, for ViewModel-side access through a SavedStateHandle.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
            result.set("intent", this.intent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
            result.set("intent", this.intent as Serializable)
        } else {
            throw UnsupportedOperationException(Intent::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("id", this.id)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DeepLinkHostDialogArgs {
            // Sets the class loader so that unparcelling the stored Intent can resolve classes
            // from this app's loader.
            bundle.classLoader = DeepLinkHostDialogArgs::class.java.classLoader
            val __intent : Intent?
            if (bundle.containsKey("intent")) {
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java) ||
                        Serializable::class.java.isAssignableFrom(Intent::class.java)) {
                    // A value under "intent" that is not an Intent fails this cast with
                    // ClassCastException rather than IllegalArgumentException.
                    __intent = bundle.get("intent") as Intent?
                } else {
                    throw UnsupportedOperationException(Intent::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__intent == null) {
                    throw IllegalArgumentException("Argument \"intent\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"intent\" is missing and does not have an android:defaultValue")
            }
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                __id = "test"
            }
            return DeepLinkHostDialogArgs(__intent, __id)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeepLinkHostDialogArgs
                {
            val __intent : Intent?
            if (savedStateHandle.contains("intent")) {
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java) ||
                        Serializable::class.java.isAssignableFrom(Intent::class.java)) {
                    __intent = savedStateHandle.get<Intent?>("intent")
                } else {
                    throw UnsupportedOperationException(Intent::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__intent == null) {
                    throw IllegalArgumentException("Argument \"intent\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"intent\" is missing and does not have an android:defaultValue")
            }
            val __id : String?
            if (savedStateHandle.contains("id")) {
                // The value is inferred as String?, so a non-String value stored under "id" fails
                // when cast here.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                __id = "test"
            }
            return DeepLinkHostDialogArgs(__intent, __id)
        }
    }
}
