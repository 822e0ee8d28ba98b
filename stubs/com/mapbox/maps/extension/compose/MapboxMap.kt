/*
 * Stand-in for the Mapbox Maps SDK v11 Compose extension (com.mapbox.extension:maps-compose, not
 * served here): the MapboxMap composable as a plain map. It fills its bounds with one land colour,
 * lays out the annotations of its content by the viewport's camera, pans when dragged and reports
 * each camera change, the first one included, to MapEvents.
 */
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import com.mapbox.maps.extension.compose.style.MapboxStandardStyle

class MapEvents(val onCameraChanged: ((CameraChanged) -> Unit)? = null)

/** The map's camera and size in logical pixels, for the annotations of its content. */
internal class MapFrame(private val camera: CameraState, private val width: Double, private val height: Double) {
    fun project(point: Point): Pair<Double, Double> = camera.project(point, width, height)
}

internal val LocalMapFrame = staticCompositionLocalOf<MapFrame?> { null }

@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    mapEvents: MapEvents? = null,
    compass: @Composable MapCompassScope.() -> Unit = {},
    scaleBar: @Composable MapScaleBarScope.() -> Unit = {},
    logo: @Composable MapLogoScope.() -> Unit = {},
    mapViewportState: MapViewportState = remember { MapViewportState() },
    style: @Composable () -> Unit = { MapboxStandardStyle() },
    content: (@Composable () -> Unit)? = null,
) {
    val camera = mapViewportState.cameraState
    val onCameraChanged = mapEvents?.onCameraChanged
    if (onCameraChanged != null) {
        LaunchedEffect(camera) { onCameraChanged(CameraChanged(camera)) }
    }
    BoxWithConstraints(
        modifier
            .clipToBounds()
            .background(Color(MapView.LAND_COLOR))
            .pointerInput(mapViewportState) {
                detectDragGestures { change, drag ->
                    change.consume()
                    mapViewportState.panBy(drag.x / density.toDouble(), drag.y / density.toDouble())
                }
            },
    ) {
        val frame = MapFrame(camera, maxWidth.value.toDouble(), maxHeight.value.toDouble())
        CompositionLocalProvider(LocalMapFrame provides frame) {
            style()
            content?.invoke()
        }
        MapCompassScope().compass()
        MapScaleBarScope().scaleBar()
        MapLogoScope(this).logo()
    }
}
