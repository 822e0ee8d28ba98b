/*
 * Stand-in for the Mapbox Maps SDK v11 annotation plugin (not served here): point and circle
 * annotations and their options. The View-based MapView draws point annotations' icons; the
 * Compose extension lays out both kinds as tappable markers.
 */
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import java.util.concurrent.atomic.AtomicLong

private val nextId = AtomicLong()

internal fun newAnnotationId(): String = nextId.incrementAndGet().toString()

class PointAnnotation internal constructor(val id: String, val point: Point, val iconImage: Bitmap?)

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImage: Bitmap? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: Bitmap) = apply { this.iconImage = iconImage }
}

class PointAnnotationManager internal constructor(private val plugin: AnnotationPlugin) {
    /** Adds the annotation to the map; the options need a point. */
    fun create(option: PointAnnotationOptions): PointAnnotation {
        val annotation = PointAnnotation(
            newAnnotationId(),
            requireNotNull(option.point) { "PointAnnotationOptions need a point" },
            option.iconImage,
        )
        plugin.mapView.pointAnnotations += annotation
        plugin.mapView.invalidate()
        return annotation
    }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = PointAnnotationManager(this)

class CircleAnnotation internal constructor(val id: String, val point: Point, val data: JsonElement?)

/** Circle options with Mapbox's defaults: radius 5, black, stroke 0 wide, opaque. */
class CircleAnnotationOptions {
    var point: Point? = null
        private set
    var circleColor: Int = 0xFF000000.toInt()
        private set
    var circleRadius: Double = 5.0
        private set
    var circleStrokeColor: Int = 0xFF000000.toInt()
        private set
    var circleStrokeOpacity: Double = 1.0
        private set
    var circleStrokeWidth: Double = 0.0
        private set
    var data: JsonElement? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withCircleColor(color: Int) = apply { circleColor = color }
    fun withCircleRadius(radius: Double) = apply { circleRadius = radius }
    fun withCircleStrokeColor(color: Int) = apply { circleStrokeColor = color }
    fun withCircleStrokeOpacity(opacity: Double) = apply { circleStrokeOpacity = opacity }
    fun withCircleStrokeWidth(width: Double) = apply { circleStrokeWidth = width }
    fun withData(data: JsonElement) = apply { this.data = data }
}
