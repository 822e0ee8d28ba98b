/*
 * Stand-in for the Mapbox Maps SDK v11 Compose extension (not served here): the camera of a
 * MapboxMap composable, set by the app and moved by drags on the plain map.
 */
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState

class MapViewportState {
    var cameraState: CameraState by mutableStateOf(CameraState.DEFAULT)
        private set

    /** Moves the camera at once; what the options leave out stays as it was. */
    fun setCameraOptions(cameraOptions: CameraOptions) {
        cameraState = cameraState.with(cameraOptions)
    }

    fun setCameraOptions(block: CameraOptions.Builder.() -> Unit) =
        setCameraOptions(CameraOptions.Builder().apply(block).build())

    internal fun panBy(dx: Double, dy: Double) {
        cameraState = cameraState.pannedBy(dx, dy)
    }
}
