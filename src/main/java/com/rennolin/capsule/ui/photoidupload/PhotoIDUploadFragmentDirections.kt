/*
 * Builds the NavDirections for the two navigation actions that start from the photo ID upload
 * screen, pairing each action id with a Bundle holding its argument. Callers go through the
 * companion factories, because the data classes are private and the outer class cannot be
 * instantiated. Each arguments getter creates a fresh Bundle on every read.
 */
package com.rennolin.capsule.ui.photoidupload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import com.module.core.models.CapsuleTooltip
import java.io.Serializable

class PhotoIDUploadFragmentDirections private constructor() {
    private data class NavigateToUploadPhotoIdTooltip(
        val tooltip: CapsuleTooltip
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_upload_photo_id_tooltip

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Storage is chosen by declared type, so the same branch is taken for every
                // tooltip value.
                if (Parcelable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
                    result.putParcelable("tooltip", this.tooltip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
                    result.putSerializable("tooltip", this.tooltip as Serializable)
                } else {
                    throw UnsupportedOperationException(CapsuleTooltip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToUploadSelection(
        val source: PhotoSelectedEvent.Source = PhotoSelectedEvent.Source.CHECKOUT
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_upload_selection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }
                // If Source implements neither interface, no exception is thrown, and the Bundle
                // is returned without a "source" entry.
                return result
            }
    }

    companion object {
        fun navigateToUploadSelection(
            source: PhotoSelectedEvent.Source = PhotoSelectedEvent.Source.CHECKOUT
        ): NavDirections = NavigateToUploadSelection(source)

        fun navigateToUploadPhotoIdTooltip(tooltip: CapsuleTooltip): NavDirections =
                NavigateToUploadPhotoIdTooltip(tooltip)
    }
}
