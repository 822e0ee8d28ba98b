/*
 * Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android, not served here): a plain map.
 * No tiles or styles are fetched: the map is one land colour, and its annotations are laid out on
 * it by the camera (centre, zoom, padding) with the Web Mercator projection Mapbox uses, 512
 * logical pixels per tile. Points come from the served mapbox-sdk-geojson. This file holds the
 * camera types and the View-based MapView; the plugins and the Compose extension sit beside it.
 */
package com.mapbox.maps

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

/** A camera change; fields left null keep the camera's current value. */
class CameraOptions private constructor(val center: Point?, val zoom: Double?, val padding: EdgeInsets?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var padding: EdgeInsets? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun build() = CameraOptions(center, zoom, padding)
    }
}

class CameraState(val center: Point, val padding: EdgeInsets, val zoom: Double) {
    internal fun with(options: CameraOptions) =
        CameraState(options.center ?: center, options.padding ?: padding, options.zoom ?: zoom)

    /** Where [point] shows, in logical pixels from the top left of a map of [width] x [height]. */
    internal fun project(point: Point, width: Double, height: Double): Pair<Double, Double> {
        val centerX = padding.left + (width - padding.left - padding.right) / 2
        val centerY = padding.top + (height - padding.top - padding.bottom) / 2
        return Pair(
            centerX + WebMercator.x(point.longitude(), zoom) - WebMercator.x(center.longitude(), zoom),
            centerY + WebMercator.y(point.latitude(), zoom) - WebMercator.y(center.latitude(), zoom),
        )
    }

    /** The camera after a drag of ([dx], [dy]) logical pixels: the map follows the finger. */
    internal fun pannedBy(dx: Double, dy: Double): CameraState {
        val longitude = WebMercator.longitude(WebMercator.x(center.longitude(), zoom) - dx, zoom)
        val latitude = WebMercator.latitude(WebMercator.y(center.latitude(), zoom) - dy, zoom)
        return CameraState(Point.fromLngLat((longitude + 540.0) % 360.0 - 180.0, latitude), padding, zoom)
    }

    internal companion object {
        val DEFAULT = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0)
    }
}

/** The event of MapEvents.onCameraChanged. */
class CameraChanged(val cameraState: CameraState)

object Style {
    const val STANDARD = "mapbox://styles/mapbox/standard"
}

internal object WebMercator {
    private const val TILE_SIZE = 512.0
    private const val MAX_LATITUDE = 85.051128779806604

    private fun worldSize(zoom: Double) = TILE_SIZE * 2.0.pow(zoom)

    fun x(longitude: Double, zoom: Double) = (longitude + 180.0) / 360.0 * worldSize(zoom)

    fun y(latitude: Double, zoom: Double): Double {
        val s = sin(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE) * PI / 180.0)
        return (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * worldSize(zoom)
    }

    fun longitude(x: Double, zoom: Double) = x / worldSize(zoom) * 360.0 - 180.0

    fun latitude(y: Double, zoom: Double) = atan(sinh(PI * (1 - 2 * y / worldSize(zoom)))) * 180.0 / PI
}

class MapboxMap internal constructor(private val view: MapView) {
    var styleUri: String? = null
        private set

    var cameraState: CameraState = CameraState.DEFAULT
        private set

    /** The plain map draws every style alike; the URI is kept. */
    fun loadStyle(style: String) {
        styleUri = style
        view.invalidate()
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = cameraState.with(cameraOptions)
        view.invalidate()
    }
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val mapboxMap = MapboxMap(this)
    internal val pointAnnotations = ArrayList<PointAnnotation>()
    private val plugins = HashMap<Class<*>, Any>()

    init {
        setBackgroundColor(LAND_COLOR)
        minimumHeight = (200 * resources.displayMetrics.density).toInt()
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> plugin(type: Class<T>, create: () -> T): T = plugins.getOrPut(type, create) as T

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = resources.displayMetrics.density
        pointAnnotations.forEach { annotation ->
            val icon = annotation.iconImage ?: return@forEach
            val (x, y) = mapboxMap.cameraState.project(annotation.point, width / density.toDouble(), height / density.toDouble())
            canvas.drawBitmap(icon, (x * density).toFloat() - icon.width / 2f, (y * density).toFloat() - icon.height / 2f, null)
        }
    }

    internal companion object {
        const val LAND_COLOR = 0xFFECE6DA.toInt()
    }
}
