/*
 * Drives a screen that captures an ID photo with CameraX, saves it as a JPEG and hands its path to
 * an event bus for upload. captureImage turns the frame into a bitmap, writes it to a fixed file
 * in the given directory and stores that file in the view state. uploadPhoto then publishes a
 * PhotoSelectedEvent with that path and the constructor's source. Loading ends when the bus
 * reports PhotoUploadedEvent, which also navigates up, or PhotoUploadError. The screen reads
 * one-shot navigation, alert and haptic signals from three channels.
 */
package com.rennolin.capsule.ui.photoidupload.capture

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import com.rennolin.capsule.core.events.PhotoUploadError
import com.rennolin.capsule.core.events.PhotoUploadedEvent
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toBitmap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CapturePhotoIdViewModel(
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter,
    private val source: PhotoSelectedEvent.Source,
) : ViewModel() {

    /**
     * A null image means nothing is captured yet, so the screen shows the camera.
     */
    private val _viewState = MutableStateFlow(CapturePhotoIdViewState())
    val viewState = _viewState.asStateFlow()

    /**
     * These channels have no buffer, so each send suspends until the screen receives it; that is
     * why every send runs inside a coroutine.
     */
    val navigateUpChannel = Channel<Unit>()
    val alertMessageChannel = Channel<UIText>()
    val hapticConfirmFeedbackChannel = Channel<Unit>()

    init {
        subscribeToEventBus()
    }

    /**
     * On an upload error only loading is cleared, so the captured photo stays in state and can be
     * uploaded again.
     */
    private fun subscribeToEventBus() {
        eventBus
            .events
            .filterIsInstance<PhotoUploadedEvent>()
            .onEach {
                showLoading(false)
                navigateUpChannel.send(Unit)
            }
            .launchIn(viewModelScope)

        eventBus.events
            .filterIsInstance<PhotoUploadError>()
            .onEach {
                showLoading(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The haptic signal runs in its own coroutine, so it does not wait for the file to be saved.
     */
    fun captureImage(image: ImageProxy, dir: File) {
        showLoading(true)

        viewModelScope.launch(Dispatchers.Default) {
            image.use {
                val bitmap = image.toBitmap()
                image.close()

                // Each capture uses the same name in dir, so a new capture overwrites the previous
                // file.
                val file = File(dir, PHOTO_FILENAME)

                withContext(Dispatchers.IO) {
                    FileOutputStream(file).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, stream)
                    }
                }
                _viewState.value = _viewState.value.copy(image = file, isLoading = false)
            }
        }

        viewModelScope.safeLaunch(errorReporter) {
            hapticConfirmFeedbackChannel.send(Unit)
        }
    }

    /**
     * When a photo exists, loading stays on until one of the bus events in subscribeToEventBus
     * clears it.
     */
    fun uploadPhoto() {
        showLoading(true)

        viewModelScope.safeLaunch(errorReporter) {
            val photo = _viewState.value.image
            if (photo != null) {
                val event = PhotoSelectedEvent(
                    imagePath = photo.absolutePath,
                    source = source,
                )
                eventBus.send(event = event)
            } else {
                val message = UIText.ResourceText(R.string.err_upload_id)
                alertMessageChannel.send(message)
                showLoading(false)
            }
        }
    }

    /**
     * With a photo, cancel goes back to the camera; with none, it leaves the screen.
     */
    fun cancel() {
        val state = _viewState.value
        if (state.image != null) {
            _viewState.value = state.copy(image = null)
        } else {
            dismiss()
        }
    }

    fun dismiss() {
        viewModelScope.safeLaunch(errorReporter) {
            navigateUpChannel.send(Unit)
        }
    }

    fun reportError(error: Throwable) {
        errorReporter.reportError(throwable = error)
    }

    private fun showLoading(show: Boolean) {
        _viewState.value = _viewState.value.copy(isLoading = show)
    }

    companion object {
        const val IMAGE_QUALITY = 100

        const val PHOTO_FILENAME = "id_card.jpg"
    }
}
