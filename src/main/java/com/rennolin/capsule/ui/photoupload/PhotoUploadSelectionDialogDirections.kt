/*
 * Builds the two navigation actions that leave the photo upload selection dialog. One goes to the
 * camera permission alert and carries no arguments. The other goes to photo capture and carries
 * the source. The capture action packs the source into a fresh Bundle each time its arguments are
 * read, under the key "source" that the capture destination's argument reader expects.
 */
package com.rennolin.capsule.ui.photoupload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import java.io.Serializable

class PhotoUploadSelectionDialogDirections private constructor() {
  companion object {
    fun navigateToCameraPermissionAlertDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_camera_permission_alert_dialog)

    fun navigateToCapturePhotoId(source: PhotoSelectedEvent.Source =
        PhotoSelectedEvent.Source.CHAT): NavDirections = NavigateToCapturePhotoId(source)
  }

  private data class NavigateToCapturePhotoId(
    val source: PhotoSelectedEvent.Source = PhotoSelectedEvent.Source.CHAT
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_capture_photo_id

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        // Uses the same Parcelable-then-Serializable order as
        // PhotoUploadSelectionDialogArgs.toBundle, so a Source that implements neither produces an
        // empty bundle.
        if (Parcelable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
          __result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoSelectedEvent.Source::class.java)) {
          __result.putSerializable("source", this.source as Serializable)
        }
        return __result
      }
  }
}
