/*
 * Turns the user's photo choice into a PhotoSelectedEvent on the event bus, tagged with the source
 * the view model was built with. When camera access is denied, it asks the screen, through
 * navigationChannel, to open the permission alert.
 */
package com.rennolin.capsule.ui.photoupload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class PhotoUploadSelectionViewModel(
    private val eventBus: EventBus,
    private val source: PhotoSelectedEvent.Source,
) : ViewModel() {

    /**
     * A Channel() built without arguments is a rendezvous channel. Each send suspends in
     * viewModelScope until a collector receives it, and it is cancelled if the view model is
     * cleared first.
     */
    val navigationChannel: Channel<NavDirections> = Channel()

    fun photoSelectedFromGallery(imagePath: String) = photoSelected(imagePath)

    fun photoSelectedFromCamera(imagePath: String) = photoSelected(imagePath)

    fun cameraPermissionDenied() {
        viewModelScope.launch {
            navigationChannel.send(PhotoUploadSelectionDialogDirections.navigateToCameraPermissionAlertDialog())
        }
    }

    /**
     * Gallery and camera choices produce identical events, and only the path differs.
     */
    private fun photoSelected(imagePath: String) {
        val event = PhotoSelectedEvent(
            imagePath = imagePath,
            source = source,
        )

        viewModelScope.launch { eventBus.send(event) }
    }
}
