/*
 * Draws pharmacy search results on a Mapbox map, with a card for the selected result pinned over
 * the top of the map. The public composable stacks the map under the card. The map reports each
 * new camera center back as a LatLng. Every other located result is drawn as a small circle, and
 * the selected one as a bitmap pin. Each circle carries its result serialized to JSON by Gson, so
 * a click on it is decoded back into a result and passed to the click callback. Results with no
 * location are not drawn at all.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.utils.ImageUtils
import com.rennolin.capsule.ui.onboarding.pharmacysearch.utils.toMapboxPoint
import com.google.gson.Gson
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.compose.MapEvents
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.annotation.generated.CircleAnnotationGroup
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.style.MapboxStandardStyle
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.module.core.models.LatLng
import com.module.core.models.PharmacySearchResult

@Composable
fun PharmacySearchResultsMapBody(
    modifier: Modifier = Modifier,
    searchResults: List<PharmacySearchResult>,
    selectedSearchResult: PharmacySearchResult,
    onSearchResultClicked: (PharmacySearchResult) -> Unit,
    onCameraChanged: (LatLng) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        // The map is emitted first, so the card declared after it draws on top of it inside the
        // Box.
        PharmacySearchMap(
            searchResults = searchResults,
            selectedSearchResult = selectedSearchResult,
            onSearchResultClicked = onSearchResultClicked,
            onCameraChanged = onCameraChanged
        )
        PharmacySelectedMapItemCard(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(20.dp),
            result = selectedSearchResult
        )
    }
}

@Composable
private fun PharmacySearchMap(
    searchResults: List<PharmacySearchResult>,
    selectedSearchResult: PharmacySearchResult,
    onSearchResultClicked: (PharmacySearchResult) -> Unit,
    onCameraChanged: (LatLng) -> Unit,
) {
    // On each camera change, the camera's center point is read through its latitude and longitude
    // accessors and forwarded to the caller as the app's LatLng type.
    val mapEvents = MapEvents(
        onCameraChanged = {
            it.cameraState.center.run {
                onCameraChanged(
                    LatLng(
                        latitude = latitude(),
                        longitude = longitude(),
                    )
                )
            }
        }
    )
    // remember has no keys, so the camera is centered on the selected result only on first
    // composition; a later change of selection does not move the camera from here.
    val mapViewportState = remember {
        MapViewportState().apply {
            setCameraOptions {
                center(selectedSearchResult.latLngLocation?.toMapboxPoint())
                zoom(DEFAULT_MAP_ZOOM)
                // EdgeInsets takes top, left, bottom, right, so only the bottom is inset by 80,
                // which places the centered point above the visual middle of the map.
                padding(EdgeInsets(0.0, 0.0, MAP_BOTTOM_PADDING, 0.0))
            }
        }
    }
    // The compass, scale bar and logo slots get empty lambdas, so none of those ornaments is
    // drawn.
    MapboxMap(
        modifier = Modifier.fillMaxSize(),
        mapEvents = mapEvents,
        compass = {},
        scaleBar = {},
        logo = {},
        mapViewportState = mapViewportState,
        style = { MapboxStandardStyle() },
        content = {
            SearchResultsAnnotations(
                searchResults = searchResults,
                selectedSearchResult = selectedSearchResult,
                onSearchResultClicked = onSearchResultClicked,
            )
        }
    )
}

@Composable
private fun SearchResultsAnnotations(
    searchResults: List<PharmacySearchResult>,
    selectedSearchResult: PharmacySearchResult,
    onSearchResultClicked: (PharmacySearchResult) -> Unit,
) {
    // Gson and the marker bitmap are remembered so they are built once for this composable rather
    // than on every recomposition.
    val gson = remember { Gson() }
    val context = LocalContext.current
    val capsuleMarkerBitmap = remember {
        ImageUtils.bitmapFromDrawableRes(
            context,
            R.drawable.capsule_map_marker_green
        )
    }
    // The selected result is excluded by equality, so it is drawn only once, as the pin further
    // down, and never also as a circle.
    CircleAnnotationGroup(
        annotations = searchResults
            .filterNot { it == selectedSearchResult }
            .mapNotNull {
                // A result whose location is null is dropped from the circle list by returning
                // null from mapNotNull.
                val marker = it.latLngLocation
                    ?.toMapboxPoint()
                    ?: return@mapNotNull null
                // The result travels with the marker as JSON so a click can be mapped back to it
                CircleAnnotationOptions()
                    .withPoint(marker)
                    .withCircleColor(CapsuleColorPalette.green60.toArgb())
                    .withCircleRadius(MAP_ANNOTATION_CIRCLE_RADIUS)
                    .withCircleStrokeColor(CapsuleColorPalette.green10.toArgb())
                    .withCircleStrokeOpacity(MAP_ANNOTATION_STROKE_OPACITY)
                    .withCircleStrokeWidth(MAP_ANNOTATION_STROKE_WIDTH)
                    .withData(gson.toJsonTree(it))
            },
        onCircleAnnotationClick = {
            gson.fromJson(it.data, PharmacySearchResult::class.java)
                ?.let { result ->
                    onSearchResultClicked(result)
                    // Returning true reports the click as handled; when the JSON decodes to null,
                    // the elvis yields false and no callback runs.
                    true
                }
                ?: false
        }
    )
    // The pin exists only when the selected result has a location, and tapping it reports that
    // same selected result again.
    selectedSearchResult.latLngLocation?.run {
        PointAnnotation(
            point = toMapboxPoint(),
            iconImageBitmap = capsuleMarkerBitmap,
            iconColor = CapsuleColorPalette.green60.toArgb(),
            onClick = {
                onSearchResultClicked(selectedSearchResult)
                true
            }
        )
    }
}

@Composable
private fun PharmacySelectedMapItemCard(
    modifier: Modifier = Modifier,
    result: PharmacySearchResult,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The photo is shown only when photoUrl is non-null, so cards without one start directly
        // with the text item.
        result.photoUrl?.let {
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                contentScale = ContentScale.Crop
            )
        }
        // weight(1f) lets the list item take all width left after the optional 64 dp photo.
        PharmacySearchListItem(
            Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            result,
            null,
        )
    }
}

@PreviewLightDark
@Composable
private fun PharmacySearchResultsMapBodyPreview() {
    CapsuleTheme {
    }
}

@Preview
@Composable
private fun PharmacySelectedMapItemCardPreview() {
    CapsuleTheme {
    }
}

/**
 * Zoom level used only for the initial camera set up in PharmacySearchMap.
 */
private const val DEFAULT_MAP_ZOOM = 11.0
/**
 * Bottom inset applied to the initial camera so the selected point is centered above the lower
 * edge.
 */
private const val MAP_BOTTOM_PADDING = 80.0
/**
 * Radius and stroke values feed the options of every non-selected circle marker.
 */
private const val MAP_ANNOTATION_CIRCLE_RADIUS = 7.0
private const val MAP_ANNOTATION_STROKE_OPACITY = 0.0
private const val MAP_ANNOTATION_STROKE_WIDTH = 5.0
