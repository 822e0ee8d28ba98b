/*
 * Stand-in for the Mapbox Maps SDK v11 Compose extension (not served here): annotations inside a
 * MapboxMap's content, laid out at their points as tappable markers (test tags "CircleAnnotation"
 * and "PointAnnotation"). A tap calls the annotation's click listener.
 */
package com.mapbox.maps.extension.compose.annotation.generated

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.LocalMapFrame
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.newAnnotationId
import kotlin.math.roundToInt
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation as PointAnnotationData

/** The click listener may come as onClick or as onCircleAnnotationClick. */
@Composable
fun CircleAnnotationGroup(
    annotations: List<CircleAnnotationOptions>,
    onClick: ((CircleAnnotation) -> Boolean)? = null,
    onCircleAnnotationClick: ((CircleAnnotation) -> Boolean)? = null,
) {
    // Each click listener's Boolean result is dropped here and below, and a tap on one marker
    // never reaches the markers under it. In Mapbox, a listener that returns true consumes the
    // click, and false lets it go on to other listeners.
    val listener = onClick ?: onCircleAnnotationClick
    annotations.forEach { options ->
        val point = options.point ?: return@forEach
        val annotation = remember(options) { CircleAnnotation(newAnnotationId(), point, options.data) }
        val stroke = Color(options.circleStrokeColor).let { it.copy(alpha = it.alpha * options.circleStrokeOpacity.toFloat()) }
        Marker(
            point,
            ((options.circleRadius + options.circleStrokeWidth) * 2).dp,
            "CircleAnnotation",
            { listener?.invoke(annotation) },
            Modifier
                .border(options.circleStrokeWidth.dp, stroke, CircleShape)
                .background(Color(options.circleColor), CircleShape),
        )
    }
}

/** The icon is drawn as given (the colour tints only Mapbox's SDF icons); without one, a dot of the colour. */
@Composable
fun PointAnnotation(
    point: Point,
    iconImageBitmap: Bitmap? = null,
    iconColorInt: Int? = null,
    iconColor: Int? = null,
    onClick: (PointAnnotationData) -> Boolean = { false },
) {
    val annotation = remember(point, iconImageBitmap) { PointAnnotationData(newAnnotationId(), point, iconImageBitmap) }
    if (iconImageBitmap == null) {
        val color = Color(iconColorInt ?: iconColor ?: 0xFF000000.toInt())
        Marker(point, 12.dp, "PointAnnotation", { onClick(annotation) }, Modifier.background(color, CircleShape))
        return
    }
    val image = remember(iconImageBitmap) { iconImageBitmap.asImageBitmap() }
    val size = (maxOf(image.width, image.height) / LocalDensity.current.density).dp
    Marker(point, size, "PointAnnotation", { onClick(annotation) }) {
        Image(image, contentDescription = null, modifier = Modifier.size(size))
    }
}

@Composable
private fun Marker(
    point: Point,
    size: Dp,
    tag: String,
    onClick: () -> Unit,
    look: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // Mapbox draws annotations in the map's own render layers. This stub lays out each one as a
    // clickable Compose box instead, and shows nothing when there is no enclosing MapboxMap frame.
    val frame = LocalMapFrame.current ?: return
    Box(
        Modifier
            .offset {
                val (x, y) = frame.project(point)
                val half = size.toPx() / 2
                IntOffset((x * density - half).roundToInt(), (y * density - half).roundToInt())
            }
            .size(size)
            .then(look)
            .testTag(tag)
            .clickable(onClick = onClick),
    ) { content() }
}
